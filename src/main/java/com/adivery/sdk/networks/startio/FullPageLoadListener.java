/*
 * Receives the load result of a full-page StartAppAd request and reports it to the interstitial
 * callback. On success it hands the callback a FullPageAdWrapper around the same StartAppAd
 * instance that was loaded, so a later show uses that instance. On failure it logs the error text
 * and then forwards that same text through onAdLoadFailed.
 */
package com.adivery.sdk.networks.startio;

import com.adivery.sdk.Logger;
import com.adivery.sdk.InterstitialCallback;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public final class FullPageLoadListener implements AdEventListener {
    private final InterstitialCallback callback;
    private final StartIOAdapter adapter;
    private final StartAppAd startAppAd;

    public FullPageLoadListener(InterstitialCallback innerCallback, StartAppAd startAppAd, StartIOAdapter adapter) {
        this.callback = innerCallback;
        this.startAppAd = startAppAd;
        this.adapter = adapter;
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        StringBuilder sb = new StringBuilder();
        sb.append("StartIO failed to load ad: ");
        sb.append(ad != null ? ad.errorMessage : null);
        String error = sb.toString();
        Logger.INSTANCE.error(error);
        callback.onAdLoadFailed(error);
    }

    @Override
    public void onReceiveAd(Ad ad) {
        // Acts as a null check: it throws NullPointerException if the SDK passes a null ad, before
        // any callback runs.
        ad.getClass();
        InterstitialCallback callback = this.callback;
        callback.onAdLoaded(new FullPageAdWrapper(startAppAd,callback,adapter));
    }
}
