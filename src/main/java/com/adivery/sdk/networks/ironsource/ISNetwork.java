/*
 * Connects IronSource to the mediation layer. IronSource can be initialized in two ways.
 * initialize() calls IronSource.init with the current activity and an init listener, and the
 * interstitial loader initializes on its first load when it is given an Activity. The shared
 * initialized flag is set by that interstitial path and by the static onInitialized. Rewarded
 * loads fail until the flag is true. The placement string serves directly as the ad unit id, and
 * enabling logging routes IronSource log output to a sink.
 */
package com.adivery.sdk.networks.ironsource;

import android.app.Activity;
import android.content.Context;

import com.adivery.sdk.AdFuture;
import com.adivery.sdk.AdLoader;
import com.adivery.sdk.AdiveryCallback;
import com.adivery.sdk.BaseInterstitialLoader;
import com.adivery.sdk.InterstitialCallback;
import com.adivery.sdk.Logger;
import com.adivery.sdk.NetworkAdapter;
import com.adivery.sdk.SdkContext;
import com.adivery.sdk.auction.AuctionResponse;
import com.adivery.sdk.auction.NetworkEntry;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceLogger;

import org.json.JSONObject;

import holders.IntegerHolder;

public final class ISNetwork extends NetworkAdapter {
    /**
     * Starts false. onInitialized and setInitialized set it, and both loaders read it.
     */
    public boolean initialized;

    public ISNetwork() {
        super("IRONSOURCE","com.ironsource.mediationsdk.IronSource");
    }

    @Override
    public AdLoader createRewardedLoader() {
        try {
            getNetworkParams().optString("mediation_url");
            // getBoolean throws if "local" is missing or not a boolean, so the loader is never
            // created in that case; the error is rethrown unchanged.
            getNetworkParams().getBoolean("local");
            return new IronSourceRewardedLoader(this);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void initialize() {
        try {
            // A missing "app_key" throws here, before any IronSource call.
            String string = getNetworkParams().getString("app_key");
            getNetworkParams().getBoolean("local");
            getNetworkParams().optString("mediation_url");
            // With no current activity, init is skipped without error and the flag stays false, so
            // rewarded loads keep failing until another path initializes.
            if (getSdkContext().getActivityTracker().getCurrentActivity() != null) {
                Logger.INSTANCE.debug("IS appKey: " + string);
                IronSource.init(getSdkContext().getActivityTracker().getCurrentActivity(), string, new IronSourceInitListener(this));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public BaseInterstitialLoader createInterstitialLoader() {
        return new BaseInterstitialLoader() {


            public void loadInterstitial(Context context, JSONObject jSONObject, InterstitialCallback interstitialCallback, Long l) {
                try {
                    // Lazy init needs an Activity context; any other context loads without init.
                    // The flag is set as soon as init returns, not from a listener.
                    if (!isInitialized() && (context instanceof Activity)) {
                        String string = getNetworkParams().getString("app_key");
                        IronSource.init((Activity)context, string);
                        setInitialized(true);
                    }
                    // A new listener is installed on every load, so only the latest request's
                    // callback receives interstitial events.
                    IronSource.setInterstitialListener(new IronSourceInterstitialListener(interstitialCallback, ISNetwork.this));
                    IronSource.loadInterstitial();
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                }
            }

            // Forwards the generic callback to the interstitial overload.
            @Override
            public void loadAd(Context context, JSONObject jSONObject, AdiveryCallback callback, Long l) {
                loadInterstitial(context, jSONObject, (InterstitialCallback) callback, l);
            }
        };
    }


    @Override
    public void setLoggingEnabled(boolean z) {
        // Only true has an effect; false installs nothing.
        if (z) {
            IronSource.setLogListener(new IronSourceLogSink());
        }
    }

    @Override
    public String resolveAdUnitId(String str, NetworkEntry adUnit) {
        // The NetworkEntry is ignored, and the placement itself is the ad unit id.
        return str;
    }

    /**
     * Builds "<tag>: <message> - <level>"; for example, message "init" with i = 3 gives "<tag>:
     * init - 3".
     */
    public static final void log(IronSourceLogger.IronSourceTag ironSourceTag, String str, int i) {
        StringBuilder sb = new StringBuilder();
        sb.append(ironSourceTag);
        sb.append(": ");
        sb.append(str);
        sb.append(" - ");
        sb.append(i);
        Logger.INSTANCE.info(sb.toString());
    }

    private static final AuctionResponse getDefaultConfig() {
        return null;
    }

    /**
     * Public static accessor for the private default config, which is null.
     */
    public static AuctionResponse access$getDefaultConfig() {
        return getDefaultConfig();
    }

    public static final void onInitialized(ISNetwork iSNetwork) {
        Logger.INSTANCE.info("IronSource initialized");
        // Writes the field directly, with the same effect as setInitialized(true).
        iSNetwork.initialized = true;
    }

    public final boolean isInitialized() {
        return this.initialized;
    }

    public final void setInitialized(boolean z) {
        this.initialized = z;
    }

    @Override
    public AdFuture fetchAuction(Context context, SdkContext adRequest, String str, String str2,
AuctionResponse adOptions, int i) {
        AdFuture adHolder = AdFuture.supply(new IntegerHolder(2));
        return adHolder;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast throws the original throwable unchanged; the return type only lets
        // callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
