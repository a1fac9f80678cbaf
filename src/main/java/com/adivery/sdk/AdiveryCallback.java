package com.adivery.sdk;

/**
 * Hears what happens to an ad; each method does nothing until the caller overrides it.
 */
public abstract class AdiveryCallback {
    /**
     * reason is a readable message, such as AdMobRewardedRequest's network-prefixed error.
     */
    public void onAdLoadFailed(String reason) {
    }

    public void onAdShowFailed(String reason) {
    }

    public void onAdShown() {
    }

    public void onAdClicked() {
    }
}
