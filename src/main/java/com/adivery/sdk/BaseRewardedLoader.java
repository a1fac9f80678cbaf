package com.adivery.sdk;

/**
 * A rewarded loader; it keeps whether the ad it loaded earned the reward.
 */
public abstract class BaseRewardedLoader extends AdLoader {
    /**
     * volatile, so a reward set on one thread is seen when read on another.
     */
    public volatile boolean rewarded;

    public boolean isRewarded() {
        return rewarded;
    }

    public void setRewarded(boolean rewarded) {
        this.rewarded = rewarded;
    }
}
