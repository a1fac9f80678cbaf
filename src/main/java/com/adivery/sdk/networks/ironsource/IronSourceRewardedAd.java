package com.adivery.sdk.networks.ironsource;

import c7.AdShowCallback;

import com.adivery.sdk.InterstitialAdBase;
import com.ironsource.mediationsdk.IronSource;

/**
 * Rewarded wrapper sharing IronSource's single global rewarded slot, so any instance reports the
 * same readiness.
 */
public final class IronSourceRewardedAd extends InterstitialAdBase {
    public final ISNetwork network;

    public IronSourceRewardedAd(ISNetwork iSNetwork) {
        this.network = iSNetwork;
    }

    @Override
    public String getInstanceId() {
        return this.network.getNetworkKey();
    }

    @Override
    public boolean isReady() {
        return IronSource.isRewardedVideoAvailable();
    }

    /**
     * The callback is unused; events go through the rewarded listener.
     */
    @Override
    public void show(AdShowCallback adShowCallback) {
        IronSource.showRewardedVideo();
    }
}
