/*
 * Loads an AdMob rewarded ad with a default request and reports the outcome to the
 * RewardedCallback: a failure as a reason, a success as a ShowableAd. The callback also carries
 * the reward state from show to close. The reward listener set at show time turns its flag on, and
 * the full-screen close handler reads that flag when the ad closes.
 */
package com.adivery.sdk;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import functions.AdShowCallback;

/**
 * Loads an AdMob rewarded ad for an activity context and reports it to the callback, which keeps
 * whether the reward was earned.
 */
public final class AdMobRewardedRequest {
    public final Context context;
    public final String adUnitId;
    public final RewardedCallback callback;

    public AdMobRewardedRequest(Context context, String adUnitId, RewardedCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.callback = callback;
    }

    public void load() {
        RewardedAd.load(context, adUnitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                // The close handler reads isRewarded() only when the ad closes, so it reports true
                // only if the reward listener ran before that.
                ad.setFullScreenContentCallback(new AdMobInterstitialRequest.FullScreenEvents(callback, () -> callback.onAdClosed(callback.isRewarded())));
                callback.onAdLoaded(new ShowableAd() {
                    @Override
                    public void show(AdShowCallback showCallback) {
                        // Showing needs an Activity, so the request's context is cast to one. The
                        // reward listener sets the callback's flag to true whatever amount it
                        // gets.
                        ad.show((Activity) context, amount -> callback.setRewarded(true));
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // The reason carries a network prefix, so an error message "No fill" reaches the
                // callback as "AdMob: No fill".
                callback.onAdLoadFailed("AdMob: " + error.getMessage());
            }
        });
    }
}
