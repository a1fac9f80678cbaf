/*
 * Handles the load result of a rewarded-video StartAppAd request. On success it passes the
 * callback a RewardedAdWrapper around the loaded instance, then installs a RewardVideoListener on
 * that instance with the same callback. On failure it logs the error message and reports it
 * through onAdLoadFailed.
 */
package com.adivery.sdk.networks.startio;

import com.adivery.sdk.Logger;
import com.adivery.sdk.RewardedCallback;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import video.RewardVideoListener;

public final class RewardedLoadListener implements AdEventListener {
    private final RewardedCallback callback;
    private final StartIOAdapter adapter;
    private final StartAppAd startAppAd;

    public RewardedLoadListener(RewardedCallback innerCallback, StartAppAd startAppAd, StartIOAdapter adapter) {
        this.callback = innerCallback;
        this.startAppAd = startAppAd;
        this.adapter = adapter;
    }

    /**
     * Static helper that sets the rewarded flag on the given callback and uses no listener state.
     */
    public static final void markReady(RewardedCallback callback2) {
        callback2.setRewarded(true);
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        StringBuilder sb = new StringBuilder();
        sb.append("StartIO failed to load ad: ");
        // A null ad yields the text null in the message rather than an exception.
        sb.append(ad != null ? ad.errorMessage : null);
        String error = sb.toString();
        Logger.INSTANCE.error(error);
        callback.onAdLoadFailed(error);
    }

    @Override
    public void onReceiveAd(Ad ad) {
        ad.getClass();
        RewardedCallback callback = this.callback;
        callback.onAdLoaded(new RewardedAdWrapper(startAppAd,callback,adapter));
        // The video listener is set only after onAdLoaded has returned, and on the same StartAppAd
        // the wrapper holds.
        startAppAd.setVideoListener(new RewardVideoListener(callback));
    }
}
