/*
 * Connects Chartboost to the mediation layer as a network adapter. initialize() passes user
 * consent to Chartboost when it was given and starts the SDK with the "app_id" and "signature_id"
 * from the network params. It then turns on video prefetching, ad auto-caching and full logging.
 * createRewardedLoader() returns a loader bound to this adapter, and resolveAdUnitId takes the
 * unit id from each network entry's params. Any failure in initialize() reaches the caller
 * unchanged through sneakyThrow.
 */
package com.adivery.sdk.networks.charboost;

import android.content.Context;

import com.adivery.sdk.AdFuture;
import com.adivery.sdk.AdLoader;
import com.adivery.sdk.Logger;
import com.adivery.sdk.NetworkAdapter;
import com.adivery.sdk.SdkContext;
import com.adivery.sdk.auction.AuctionResponse;
import com.adivery.sdk.auction.NetworkEntry;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Libraries.CBLogging;

import holders.IntegerHolder;

import org.json.JSONException;

public final class ChartboostAdapter extends NetworkAdapter {

    public ChartboostAdapter() {
        // Passes the network name and the fully qualified Chartboost SDK class name to the base
        // adapter.
        super("CHARTBOOST","com.chartboost.sdk.Chartboost");
    }


    @Override
    public void initialize() {
        try {
            Logger.INSTANCE.debug("chartoost initialize called");
            // When consent was not given, no consent value is passed to Chartboost at all.
            if (isConsentGiven()) {
                Chartboost.setPIDataUseConsent(getSdkContext().getContext(),
Chartboost.CBPIDataUseConsent.YES_BEHAVIORAL);
            }
            try {
                getNetworkParams().getString("local").equals("true");
            } catch (Throwable th) {
            }
            getNetworkParams().optString("mediation_url");
            // getString throws JSONException if either key is missing, so the SDK is never started
            // without both ids.
            Chartboost.startWithAppId(getSdkContext().getContext(), getNetworkParams().getString("app_id"),
getNetworkParams().getString("signature_id"));
            Chartboost.setShouldPrefetchVideoContent(true);
            Chartboost.setAutoCacheAds(true);
            Chartboost.setLoggingLevel(CBLogging.Level.ALL);
        } catch (Throwable e) {
            // Rethrows the original throwable, for example a JSONException, without wrapping it,
            // even though initialize() declares no checked exceptions.
            throw sneakyThrow(e);
        }
    }

    @Override
    public AdLoader createRewardedLoader() {
        try {
            getNetworkParams().getString("local").equals("true");
        } catch (Throwable th) {
        }
        getNetworkParams().optString("mediation_url");
        return new ChartboostRewardedLoader(this);
    }


    @Override
    public void setLoggingEnabled(boolean z) {
    }

    @Override
    public String resolveAdUnitId(String placement, NetworkEntry adUnit) throws JSONException {
        // The placement argument is ignored; a missing "ad_unit_id" throws the declared
        // JSONException instead of returning null or "".
        String string = adUnit.getParams().getString("ad_unit_id");
        return string;
    }

    public static final AuctionResponse getDefaultConfig() {
        return null;
    }

    @Override
    public AdFuture fetchAuction(Context context, SdkContext adRequest, String str, String str2,
AuctionResponse adOptions, int i) {
        AdFuture adHolder = AdFuture.supply(new IntegerHolder(27));
        return adHolder;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original object is thrown as it is. The
        // RuntimeException return type is never produced and only lets callers write "throw
        // sneakyThrow(e)".
        throw (T) thrown;
    }
}
