/*
 * Plugs MBridge into the adivery mediation layer as a NetworkAdapter. initialize reads app_id and
 * app_key and starts SDK init in the background. The create methods hand out one loader per ad
 * format, and each builds an MBridge handler, attaches a listener and calls load. The rewarded
 * loader wires a handler, a ShowHolder and this adapter into one listener, so show failures and
 * completion reports reach the right place.
 */
package com.adivery.sdk.networks.mbridge;

import android.content.Context;

import functions.UnaryFunction;

import com.adivery.sdk.AdFuture;
import com.adivery.sdk.AdiveryCallback;
import com.adivery.sdk.BannerSize;
import com.adivery.sdk.BaseBannerLoader;
import com.adivery.sdk.BaseInterstitialLoader;
import com.adivery.sdk.BaseNativeLoader;
import com.adivery.sdk.BaseRewardedLoader;
import com.adivery.sdk.NetworkAdapter;
import com.adivery.sdk.RewardedCallback;
import com.adivery.sdk.SdkContext;
import com.adivery.sdk.auction.AuctionResponse;
import com.adivery.sdk.auction.NetworkEntry;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.system.MBridgeSDKImpl;

import holders.IntegerHolder;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import refs.ShowHolder;

public final class MBridgeAdapter extends NetworkAdapter {
    public MBridgeAdapter() {
        // Passes the name MINTEGRAL and the MBridge SDK class name to NetworkAdapter.
        super("MINTEGRAL", "com.mbridge.msdk.MBridgeSDK");
    }

    private final BaseBannerLoader newBannerLoader(BannerSize bannerSize, UnaryFunction unaryFunction) {
        return new BannerLoader(bannerSize, unaryFunction);
    }

    private static final AuctionResponse emptyConfig() {
        return null;
    }

    /**
     * Always yields null, since emptyConfig returns null.
     */
    public static AuctionResponse defaultConfig() {
        return emptyConfig();
    }

    @Override
    public BaseRewardedLoader createRewardedLoader() {
        // The settings are read here without using the results.
        try {
            // A missing "local" key makes getString throw, and the catch discards it.
            getNetworkParams().getString("local").equals("true");
        } catch (Throwable ignored) {
        }
        getNetworkParams().optString("mediation_url");
        return new BaseRewardedLoader() {
            public void load(Context context, JSONObject jSONObject, RewardedCallback rewardedCallback, Long j2) {
                // Same id rules as the interstitial loader: an empty or missing id of either kind
                // means no handler is created.
                String optString = jSONObject.optString("placement_id", "");
                String optString2 = jSONObject.optString("unit_id");
                if (optString.isEmpty()) {
                    return;
                }
                if (!optString2.isEmpty()) {
                    // The handler uses the adapter's SdkContext context, not the context passed to
                    // load.
                    MBRewardVideoHandler mBRewardVideoHandler = new MBRewardVideoHandler(MBridgeAdapter.this.getSdkContext().getContext(), optString, optString2);
                    // A fresh holder per load is shared by the listener and by the
                    // RewardVideoShower it later creates, which stores the show callback in it.
                    ShowHolder showHolder = new ShowHolder();
                    mBRewardVideoHandler.setRewardVideoListener(new MBridgeRewardVideoListener(rewardedCallback, mBRewardVideoHandler, showHolder, MBridgeAdapter.this, optString));
                    mBRewardVideoHandler.load();
                }
            }

            @Override
            public void loadAd(Context context, JSONObject jSONObject, AdiveryCallback adiveryCallback, Long j2) {
                load(context, jSONObject, (RewardedCallback) adiveryCallback, j2);
            }
        };
    }

    @Override
    public BaseInterstitialLoader createInterstitialLoader() {
        // The settings are read here without using the results.
        try {
            getNetworkParams().getString("local").equals("true");
        } catch (Throwable ignored) {
        }
        getNetworkParams().optString("mediation_url");
        return new InterstitialLoader();
    }

    @Override
    public BaseBannerLoader createBannerLoader(BannerSize bannerSize, UnaryFunction unaryFunction) {
        return newBannerLoader(bannerSize, unaryFunction);
    }

    @Override
    public String resolveAdUnitId(String str, NetworkEntry adUnit) throws JSONException {
        // getString throws JSONException when the ad unit has no unit_id, so that key is required;
        // the other arguments are not read.
        String string = adUnit.getParams().getString("unit_id");
        return string;
    }

    @Override
    public AdFuture fetchAuction(Context context, SdkContext adRequest, String str, String str2, AuctionResponse adOptions, int i2) {
        // Like the other networks, it holds no auction of its own.
        AdFuture b = AdFuture.supply(new IntegerHolder(5));
        return b;
    }

    public static final void initSdk(MBridgeSDKImpl mBridgeSDKImpl, Map map, MBridgeAdapter mBridgeAdapter) {
        // The SDK's init status goes only to SdkInitListener, which logs it.
        mBridgeSDKImpl.init(map, mBridgeAdapter.getSdkContext().getContext(), new SdkInitListener());
    }

    @Override
    public void initialize() throws JSONException {
        // The settings are read here without using the results.
        try {
            getNetworkParams().getString("local").equals("true");
        } catch (Throwable ignored) {
        }
        getNetworkParams().optString("mediation_url");
        // Unlike the keys above, these use getString, so a missing app_id or app_key throws
        // JSONException out of initialize before any SDK call.
        String string = getNetworkParams().getString("app_id");
        String string2 = getNetworkParams().getString("app_key");
        MBridgeSDKImpl mBridgeSDK = MBridgeSDKFactory.getMBridgeSDK();
        // The map is built on the calling thread; the background task receives the SDK, this map
        // and this adapter, the same arguments initSdk takes.
        Map<String, String> mBConfigurationMap = mBridgeSDK.getMBConfigurationMap(string, string2);
        // The SDK is initialized in the background.
        AdFuture.runAsync(new MBridgeInitLambda(mBridgeSDK, mBConfigurationMap, this, 9));
    }

    @Override
    public BaseNativeLoader createNativeLoader(UnaryFunction unaryFunction) {
        // The native loader gets the completion function directly and passes it on to its
        // listener.
        return new NativeLoader(unaryFunction);
    }

    @Override
    public void setUserConsent(boolean consent) {
    }
}
