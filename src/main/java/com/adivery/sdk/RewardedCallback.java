package com.adivery.sdk;

/**
 * Hears a rewarded ad; it also keeps whether the user earned the reward.
 */
public abstract class RewardedCallback extends AdiveryCallback {
    /**
     * volatile, so a reward set on one thread is seen when it is read on another.
     */
    public volatile boolean rewarded;

    public void onAdLoaded(ShowableAd ad) {
    }

    public void onAdClosed(boolean rewarded) {
    }

    public void setRewarded(boolean rewarded) {
        this.rewarded = rewarded;
    }

    public boolean isRewarded() {
        return rewarded;
    }
}
