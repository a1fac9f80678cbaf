/*
 * Wraps a loaded IronSource rewarded video as a showable ad. The wrapper holds no ad state:
 * availability and showing go to IronSource's global rewarded-video calls.
 */
package com.adivery.sdk.networks.ironsource;

import functions.AdShowCallback;

import com.adivery.sdk.ShowableAd;
import com.ironsource.mediationsdk.IronSource;

public final class IronSourceRewardedAd extends ShowableAd {
    public final ISNetwork network;

    public IronSourceRewardedAd(ISNetwork iSNetwork) {
        this.network = iSNetwork;
    }

    @Override
    public String getNetworkName() {
        return this.network.getName();
    }

    @Override
    public boolean isReady() {
        return IronSource.isRewardedVideoAvailable();
    }

    @Override
    public void show(AdShowCallback adShowCallback) {
        // The callback is not used; show events are delivered through the rewarded listener
        // installed by the loader.
        IronSource.showRewardedVideo();
    }
}
