/*
 * Plugs the StartApp SDK into the mediation framework as the network named StartIO. initialize
 * reads app_id from the network parameters and starts the SDK, or logs an error and stops if the
 * id is empty. The interstitial and rewarded loaders each create a fresh StartAppAd for every load
 * and pass it to a load listener, which later wraps it for showing. fetchAuction runs no auction
 * and returns a future built by AdFuture.supply around a fixed IntegerHolder.
 */
package com.adivery.sdk.networks.startio;

import android.content.Context;

import com.adivery.sdk.AdFuture;
import com.adivery.sdk.AdLoader;
import com.adivery.sdk.AdiveryCallback;
import com.adivery.sdk.BaseInterstitialLoader;
import com.adivery.sdk.InterstitialCallback;
import com.adivery.sdk.Logger;
import com.adivery.sdk.NetworkAdapter;
import com.adivery.sdk.RewardedCallback;
import com.adivery.sdk.SdkContext;
import com.adivery.sdk.auction.AuctionResponse;
import com.adivery.sdk.auction.NetworkEntry;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import holders.IntegerHolder;

import org.json.JSONObject;

public final class StartIOAdapter extends NetworkAdapter {
    public StartIOAdapter() {
        // Registers the network name and the fully qualified StartApp SDK class name with the base
        // adapter.
        super("StartIO", "com.startapp.sdk.adsbase.StartAppSDK");
    }

    /**
     * Returns null, so getDefaultConfig supplies no default auction response.
     */
    private static final AuctionResponse defaultConfig() {
        return null;
    }

    public static AuctionResponse getDefaultConfig() {
        return defaultConfig();
    }

    @Override
    public AdFuture fetchAuction(Context appContext, SdkContext adRequest, String adType, String locationId, AuctionResponse adOptions, int timeoutMs) {
        // Each getClass call works as a null check and throws NullPointerException on a null
        // argument before any work is done.
        appContext.getClass();
        adRequest.getClass();
        adType.getClass();
        locationId.getClass();

        // The result does not depend on adType, adOptions or timeoutMs, and each call builds a new
        // future.
        AdFuture adHolder = AdFuture.supply(new IntegerHolder(10));
        adHolder.getClass();
        return adHolder;
    }

    @Override
    public AdLoader createRewardedLoader() {
        JSONObject mediationKeys = getNetworkParams();
        String mediationUrl = mediationKeys.optString("mediation_url");
        mediationUrl.getClass();
        JSONObject mediationKeysLocal = getNetworkParams();
        boolean isLocal = mediationKeysLocal.optBoolean("local");

        return new AdLoader() {
            public void load(Context appContext, JSONObject mediationKeys, RewardedCallback awardedCallback, Long maxTime) {
                appContext.getClass();
                mediationKeys.getClass();
                awardedCallback.getClass();

                // Each load call creates its own StartAppAd. The same instance goes to the
                // listener, so the wrapper it builds shows exactly the ad that was loaded.
                StartAppAd startAppAd = new StartAppAd(appContext);
                // The null argument passes no ad preferences to the SDK.
                startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, null, new RewardedLoadListener(awardedCallback, startAppAd, StartIOAdapter.this));
            }

            // Forwards the generic callback to the rewarded overload.
            @Override
            public void loadAd(Context appContext, JSONObject mediationKeys, AdiveryCallback callback, Long maxTime) {
                // The cast throws ClassCastException if the callback is not a RewardedCallback.
                load(appContext, mediationKeys, (RewardedCallback) callback, maxTime);
            }
        };
    }

    @Override
    public void initialize() {
        JSONObject mediationKeys = getNetworkParams();
        boolean isLocal = mediationKeys.optBoolean("local");
        JSONObject mediationKeys2 = getNetworkParams();
        String appId = mediationKeys2.optString("app_id");
        appId.getClass();
        // A missing key and an empty value both end here, because optString returns an empty
        // string for an absent key. The SDK then stays uninitialized.
        if (appId.length() == 0) {
            Logger.INSTANCE.error("StartIO init failed: not app_id found");
            return;
        }
        JSONObject mediationKeys3 = getNetworkParams();
        String mediationUrl = mediationKeys3.optString("mediation_url");
        mediationUrl.getClass();
        // Initializes with the context held by getSdkContext, not a per-request context, together
        // with the app id read above.
        StartAppSDK.init(getSdkContext().getContext(), appId);
        // Disables StartApp return ads immediately after init.
        StartAppSDK.enableReturnAds(false);
    }

    @Override
    public void setUserConsent(boolean consent) {
    }

    @Override
    public String resolveAdUnitId(String locationId, NetworkEntry adUnit) {
        locationId.getClass();
        adUnit.getClass();
        // The id depends only on locationId, and adUnit is only null-checked. For example,
        // location abc gives startIO:abc.
        return "startIO:".concat(locationId);
    }

    @Override
    public BaseInterstitialLoader createInterstitialLoader() {

        return new BaseInterstitialLoader() {
            public void load(Context appContext, JSONObject mediationKeys, InterstitialCallback fullPageCallback, Long maxTime) {
                appContext.getClass();
                mediationKeys.getClass();
                fullPageCallback.getClass();

                StartAppAd startAppAd = new StartAppAd(appContext);
                // Follows the same per-load pattern as the rewarded loader, but requests FULLPAGE
                // mode and routes the result through FullPageLoadListener.
                startAppAd.loadAd(StartAppAd.AdMode.FULLPAGE, null, new FullPageLoadListener(fullPageCallback, startAppAd, StartIOAdapter.this));
            }

            // Forwards the generic callback to the interstitial overload.
            @Override
            public void loadAd(Context appContext, JSONObject mediationKeys, AdiveryCallback callback, Long maxTime) {
                // The cast throws ClassCastException if the callback is not an
                // InterstitialCallback.
                load(appContext, mediationKeys, (InterstitialCallback) callback, maxTime);
            }
        };
    }
}
