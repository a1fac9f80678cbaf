/*
 * Interstitial callback with two load events, one per ad type, and a close event, all empty by
 * default.
 */
package com.adivery.sdk;

public abstract class InterstitialCallback extends AdiveryCallback {
    public void onAdLoaded(ShowableAd ad) {
    }

    public void onAdLoaded(ActivityShowableAd ad) {
    }

    public void onAdClosed() {
    }
}
