/*
 * Forwards IronSource interstitial events to one Adivery InterstitialCallback. A ready event
 * yields an IronSourceInterstitialAd bound to the network, and each failure always passes a
 * non-null message.
 */
package com.adivery.sdk.networks.ironsource;

import com.adivery.sdk.InterstitialCallback;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public final class IronSourceInterstitialListener implements InterstitialListener {
    public final InterstitialCallback callback;
    public final ISNetwork network;

    public IronSourceInterstitialListener(InterstitialCallback interstitialCallback,
ISNetwork iSNetwork) {
        this.callback = interstitialCallback;
        this.network = iSNetwork;
    }

    @Override
    public void onInterstitialAdClicked() {
        this.callback.onAdClicked();
    }

    @Override
    public void onInterstitialAdClosed() {
        this.callback.onAdClosed();
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        InterstitialCallback interstitialCallback = this.callback;
        String str;
        // A null error or a null message falls back to a fixed text, so onAdLoadFailed never
        // receives null.
        if (ironSourceError == null || (str = ironSourceError.getErrorMessage()) == null) {
            str = "No ad available at the moment";
        }
        interstitialCallback.onAdLoadFailed(str);
    }

    /**
     * Opening is ignored; the shown event comes only from onInterstitialAdShowSucceeded.
     */
    @Override
    public void onInterstitialAdOpened() {
    }

    @Override
    public void onInterstitialAdReady() {
        this.callback.onAdLoaded(new IronSourceInterstitialAd(this.network));
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
        InterstitialCallback interstitialCallback = this.callback;
        String str;
        // Uses the same null fallback as load failure, but with a different default text.
        if (ironSourceError == null || (str = ironSourceError.getErrorMessage()) == null) {
            str = "Internal error";
        }
        interstitialCallback.onAdShowFailed(str);
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
        this.callback.onAdShown();
    }
}
