/*
 * Loads a Google Mobile Ads interstitial for the stored ad unit. On success, load attaches
 * FullScreenEvents so that shown, clicked and dismissed events reach the host callback. It then
 * hands the host a ShowableAd that shows the ad in the stored activity. A failed load becomes
 * onAdLoadFailed with an "AdMob: " prefix on the error message.
 */
package com.adivery.sdk;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import functions.AdShowCallback;

/**
 * Loads an AdMob interstitial for an activity and reports it to the callback.
 */
public final class AdMobInterstitialRequest {
    public final Activity activity;
    public final String adUnitId;
    public final InterstitialCallback callback;

    public AdMobInterstitialRequest(Activity activity, String adUnitId, InterstitialCallback callback) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.callback = callback;
    }

    /**
     * Passes an AdMob full-screen ad's events to the callback; dismissal runs onDismissed.
     */
    public static final class FullScreenEvents extends FullScreenContentCallback {
        public final AdiveryCallback callback;
        /**
         * Dismissal runs this Runnable rather than a callback method, so each user chooses the
         * close action; load passes the interstitial callback's onAdClosed.
         */
        public final Runnable onDismissed;

        public FullScreenEvents(AdiveryCallback callback, Runnable onDismissed) {
            this.callback = callback;
            this.onDismissed = onDismissed;
        }

        @Override
        public void onAdShowedFullScreenContent() {
            callback.onAdShown();
        }

        @Override
        public void onAdClicked() {
            callback.onAdClicked();
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            onDismissed.run();
        }
    }

    public void load() {
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // The content callback is attached before the ad reaches the host, so no shown,
                // clicked or dismissed event is missed if the host shows the ad at once.
                ad.setFullScreenContentCallback(new FullScreenEvents(callback, callback::onAdClosed));
                callback.onAdLoaded(new ShowableAd() {
                    @Override
                    public void show(AdShowCallback showCallback) {
                        ad.show(activity);
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                callback.onAdLoadFailed("AdMob: " + error.getMessage());
            }
        });
    }
}
