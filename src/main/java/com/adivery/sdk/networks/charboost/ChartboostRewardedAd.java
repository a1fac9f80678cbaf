package com.adivery.sdk.networks.charboost;

import functions.AdShowCallback;

import com.adivery.sdk.ShowableAd;
import com.chartboost.sdk.Chartboost;

/**
 * Rewarded ad bound to one Chartboost location; readiness is asked of the SDK on every call, never
 * cached.
 */
public final class ChartboostRewardedAd extends ShowableAd {
    public final String adUnitId;

    public ChartboostRewardedAd(String str) {
        this.adUnitId = str;
    }

    @Override
    public void show(AdShowCallback callback) {
        // When nothing is cached for this location, the callback's create() hears of the failed
        // show instead of a silent no-op.
        if (Chartboost.hasRewardedVideo(this.adUnitId)) {
            Chartboost.showRewardedVideo(this.adUnitId);
        } else if (callback != null) {
            callback.create();
        }
    }

    @Override
    public boolean isReady() {
        return Chartboost.hasRewardedVideo(this.adUnitId);
    }
}
