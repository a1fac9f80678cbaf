/*
 * Connects Google Mobile Ads to the NetworkAdapter base: it starts MobileAds, reads "ad_unit_id"
 * from JSON, and builds loaders for rewarded, banner, interstitial and native ads. Each loader's
 * loadAd casts the generic AdiveryCallback to its format's callback type and forwards to load.
 * load reports a missing ad unit or an unsuitable Context through that callback, and otherwise
 * starts the AdMob request. The banner and native loaders also pass Boolean.TRUE or Boolean.FALSE
 * to the onLoaded function once the load ends. The static onInitialized logs an initialization
 * status, and onNativeAdLoaded wraps a delivered NativeAd for the callback.
 */
package com.adivery.sdk.networks.admob;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.adivery.sdk.AdFuture;
import com.adivery.sdk.AdMobInterstitialRequest;
import com.adivery.sdk.AdMobRewardedRequest;
import com.adivery.sdk.AdiveryBannerCallback;
import com.adivery.sdk.AdiveryCallback;
import com.adivery.sdk.AdiveryNativeCallback;
import com.adivery.sdk.BannerSize;
import com.adivery.sdk.BaseBannerLoader;
import com.adivery.sdk.BaseInterstitialLoader;
import com.adivery.sdk.BaseNativeLoader;
import com.adivery.sdk.BaseRewardedLoader;
import com.adivery.sdk.InterstitialCallback;
import com.adivery.sdk.Logger;
import com.adivery.sdk.NetworkAdapter;
import com.adivery.sdk.RewardedCallback;
import com.adivery.sdk.SdkContext;
import com.adivery.sdk.auction.AuctionResponse;
import com.adivery.sdk.auction.NetworkEntry;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.nativead.NativeAd;

import functions.UnaryFunction;

import holders.IntegerHolder;

import listeners.InitCompleteListener;
import listeners.NativeAdLoadedListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdMobAdapter extends NetworkAdapter {

    /**
     * Gives no default auction configuration; callers receive null.
     */
    public static final AuctionResponse defaultConfig() {
        return null;
    }

    public AdMobAdapter() {
        // Passes the network key and the fully qualified MobileAds class name to the base class.
        super("ADMOB", "com.google.android.gms.ads.MobileAds");
    }

    @Override
    public void setLoggingEnabled(boolean z) {
    }

    /**
     * Ignores every argument and returns a future built by AdFuture.supply from an IntegerHolder
     * with a fixed argument.
     */
    @Override
    public AdFuture fetchAuction(Context context, SdkContext adRequest, String str, String str2, AuctionResponse adOptions, int i) {
        return AdFuture.supply(new IntegerHolder(13));
    }

    @Override
    public void initialize() {
        Logger.INSTANCE.debug("Admob initialize called");
        // Initializes with the Context held by SdkContext; a new InitCompleteListener receives the
        // completion.
        MobileAds.initialize(getSdkContext().getContext(), new InitCompleteListener());
    }

    public static final void onInitialized(InitializationStatus status) {
        Log.i("AdMobAdapter.class", "Admob initialized: " + status);
    }

    @Override
    public String resolveAdUnitId(String str, NetworkEntry adUnit) throws JSONException {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("getPlacementId: ");
        stringBuilder.append(adUnit.getParams());
        Logger.INSTANCE.info(stringBuilder.toString());
        String string = adUnit.getParams().getString("ad_unit_id");
        return string;
    }

    @Override
    public BaseRewardedLoader createRewardedLoader() {
        Logger.INSTANCE.debug("Admob createRewarded called");
        // The Activity check runs before the JSON is read, so a wrong Context is reported even
        // when "ad_unit_id" is also missing.
        return new BaseRewardedLoader() {
            public void load(Context context, JSONObject input, RewardedCallback callback, Long adId) {
                if (!(context instanceof Activity)) {
                    Logger.INSTANCE.debug("AdMobAdapter: Rewarded ads require passing an Activity as Context parameter");
                    callback.onAdLoadFailed("AdMob: Rewarded ads require passing an Activity as Context parameter.");
                    return;
                }
                String string;
                try {
                    string = input.getString("ad_unit_id");
                } catch (JSONException unused) {
                    callback.onAdLoadFailed("Admob: ad_unit_id is invalid.");
                    return;
                }
                new AdMobRewardedRequest(context, string, callback).load();
            }

            @Override
            public void loadAd(Context context, JSONObject input, AdiveryCallback callback, Long adId) {
                // Casts and forwards; a callback that is not a RewardedCallback fails with
                // ClassCastException.
                load(context, input, (RewardedCallback) callback, adId);
            }
        };
    }

    @Override
    public BaseBannerLoader createBannerLoader(BannerSize size, UnaryFunction onLoaded) {
        return bannerLoader(size, onLoaded);
    }

    public final BaseBannerLoader bannerLoader(BannerSize size, UnaryFunction onLoaded) {
        // The size is captured by the anonymous loader and converted to an AdMob size on every
        // load.
        final BannerSize bannerSize = size;

        return new BaseBannerLoader() {
            public void load(Context context, JSONObject input, AdiveryBannerCallback callback, Long adId) {
                String placementId;
                try {
                    placementId = input.getString("ad_unit_id");
                } catch (JSONException unused) {
                    callback.onAdLoadFailed("AdMob: ad_unit_id is invalid.");
                    return;
                }
                // Unlike the rewarded and native loaders, the banner accepts any Context, because
                // the AdView is built from it directly.
                AdView view = new AdView(context);
                view.setAdSize(bannerSize.toAdMobSize());
                view.setAdUnitId(placementId);
                AdRequest build = new AdRequest.Builder().build();

                // Both onAdClicked and onAdOpened are reported to the callback as a click.
                AdListener adListener = new AdListener() {
                    @Override
                    public void onAdClicked() {
                        callback.onAdClicked();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Logger.INSTANCE.debug(String.format("AdMobAdapter Ads: AdListener.onAdFailedToLoad %s", error.getMessage()));
                        callback.onAdLoadFailed("AdMob: " + error.getMessage());
                        // On failure the callback hears first and onLoaded gets FALSE after; on
                        // success the order is reversed, with onLoaded getting TRUE before the
                        // view reaches the callback.
                        onLoaded.onComplete(Boolean.FALSE);
                    }

                    @Override
                    public void onAdOpened() {
                        callback.onAdClicked();
                    }

                    @Override
                    public void onAdLoaded() {
                        onLoaded.onComplete(Boolean.TRUE);
                        callback.onAdLoaded(view);
                    }
                };
                // The listener is attached before loadAd, so the outcome of this load reaches it.
                view.setAdListener(adListener);
                view.loadAd(build);
            }

            @Override
            public void loadAd(Context context, JSONObject input, AdiveryCallback callback, Long adId) {
                load(context, input, (AdiveryBannerCallback) callback, adId);
            }
        };
    }

    @Override
    public BaseInterstitialLoader createInterstitialLoader() {
        return new BaseInterstitialLoader() {
            public void load(Context context, JSONObject input, InterstitialCallback callback, Long adId) {
                String string;
                try {
                    string = input.getString("ad_unit_id");
                } catch (JSONException unused) {
                    callback.onAdLoadFailed("Admob: ad_unit_id is invalid.");
                    return;
                }
                // The activity in front takes precedence. The Context argument is used only
                // when that returns null and the Context is an Activity.
                Activity activity = AdMobAdapter.this.getSdkContext().getActivityTracker().getCurrentActivity();
                if (activity == null && (context instanceof Activity)) {
                    activity = (Activity) context;
                }
                if (activity != null) {
                    new AdMobInterstitialRequest(activity, string, callback).load();
                    return;
                }
                // Reached only when there is no current activity and the Context is not an
                // Activity; unlike the other failures, this message has no "AdMob:" prefix.
                callback.onAdLoadFailed("Provided context must be instance of Activity");
            }

            @Override
            public void loadAd(Context context, JSONObject input, AdiveryCallback callback, Long adId) {
                load(context, input, (InterstitialCallback) callback, adId);
            }
        };
    }

    @Override
    public BaseNativeLoader createNativeLoader(UnaryFunction onLoaded) {
        // Checks for an Activity Context, then hands all the work to loadNative, passing on the
        // onLoaded function captured from createNativeLoader.
        return new BaseNativeLoader() {
            public void load(Context context, JSONObject input, AdiveryNativeCallback callback, Long adId) {
                if (!(context instanceof Activity)) {
                    Logger.INSTANCE.debug("AdmobAdapter: Native ads require passing activity as Context parameter");
                    callback.onAdLoadFailed("AdMob: Native ads require passing activity as Context parameter");
                    return;
                }
                AdMobAdapter.this.loadNative(context, input, callback, onLoaded);
            }

            @Override
            public void loadAd(Context context, JSONObject input, AdiveryCallback callback, Long adId) {
                load(context, input, (AdiveryNativeCallback) callback, adId);
            }
        };
    }

    /**
     * Builds an AdLoader for the ad unit in which NativeAdLoadedListener receives the ad itself,
     * while the AdListener reports clicks and the load outcome.
     */
    public final void loadNative(Context context, JSONObject jSONObject, AdiveryNativeCallback adiveryNativeCallback, UnaryFunction onLoaded) {
        String string;
        try {
            string = jSONObject.getString("ad_unit_id");
        } catch (JSONException unused) {
            adiveryNativeCallback.onAdLoadFailed("AdMob: ad_unit_id is invalid.");
            return;
        }
        AdLoader.Builder withAdListener = new AdLoader.Builder(context, string).forNativeAd(new NativeAdLoadedListener(adiveryNativeCallback)).withAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                adiveryNativeCallback.onAdClicked();
            }

            // Only signals success to onLoaded; the ad reaches the callback through the
            // NativeAdLoadedListener given to forNativeAd.
            @Override
            public void onAdLoaded() {
                onLoaded.onComplete(Boolean.TRUE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Here onLoaded gets FALSE before the callback hears of the failure, the reverse
                // of the banner loader's order.
                onLoaded.onComplete(Boolean.FALSE);
                adiveryNativeCallback.onAdLoadFailed("AdMob: " + loadAdError.getMessage());
            }
        });
        AdLoader build = withAdListener.build();
        build.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Wraps the ad together with the same callback in an AdMobNativeAd before delivering it.
     */
    public static final void onNativeAdLoaded(AdiveryNativeCallback callback, NativeAd ad) {
        callback.onAdLoaded(new AdMobNativeAd(ad, callback));
    }
}
