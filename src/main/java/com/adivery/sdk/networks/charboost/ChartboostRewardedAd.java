package com.adivery.sdk.networks.charboost;

import c7.AdShowCallback;

import com.adivery.sdk.RewardedAdBase;
import com.chartboost.sdk.Chartboost;

/**
 * Rewarded ad bound to one Chartboost location; readiness is asked of the SDK on every call, never
 * cached.
 */
public final class ChartboostRewardedAd extends RewardedAdBase {
    public final String adUnitId;

    public ChartboostRewardedAd(String str) {
        this.adUnitId = str;
    }

    @Override
    public void show(AdShowCallback callback) {
        // When nothing is cached for this location, the callback gets onShowFailed instead of a
        // silent no-op.
        if (Chartboost.hasRewardedVideo(this.adUnitId)) {
            Chartboost.showRewardedVideo(this.adUnitId);
        } else if (callback != null) {
            callback.onShowFailed();
        }
    }

    @Override
    public boolean isReady() {
        return Chartboost.hasRewardedVideo(this.adUnitId);
    }
}
