/*
 * Wraps a loaded IronSource interstitial as a showable ad. The wrapper holds no ad state:
 * readiness and showing go to IronSource's global interstitial calls, and the name comes from the
 * network.
 */
package com.adivery.sdk.networks.ironsource;

import functions.AdShowCallback;

import com.adivery.sdk.ShowableAd;
import com.ironsource.mediationsdk.IronSource;

public final class IronSourceInterstitialAd extends ShowableAd {
    public final ISNetwork network;

    public IronSourceInterstitialAd(ISNetwork iSNetwork) {
        this.network = iSNetwork;
    }

    @Override
    public String getNetworkName() {
        return this.network.getName();
    }

    @Override
    public boolean isReady() {
        return IronSource.isInterstitialReady();
    }

    @Override
    public void show(AdShowCallback adShowCallback) {
        // The callback is not used; show results arrive through IronSourceInterstitialListener's
        // onAdShown or onAdShowFailed.
        IronSource.showInterstitial();
    }
}
