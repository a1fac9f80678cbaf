/*
 * Wraps a loaded rewarded-video StartAppAd as a ShowableAd. Readiness comes from the StartAppAd
 * and the network name from the adapter. Each show call attaches a new RewardedDisplayListener
 * bound to the rewarded callback stored at construction, so display events reach that callback.
 */
package com.adivery.sdk.networks.startio;

import functions.AdShowCallback;

import com.adivery.sdk.ShowableAd;
import com.adivery.sdk.RewardedCallback;
import com.startapp.sdk.adsbase.StartAppAd;

public final class RewardedAdWrapper extends ShowableAd {
    private final RewardedCallback callback;
    private final StartIOAdapter adapter;
    private final StartAppAd startAppAd;

    public RewardedAdWrapper(StartAppAd startAppAd,RewardedCallback innerCallback, StartIOAdapter adapter) {
        this.startAppAd = startAppAd;
        this.callback = innerCallback;
        this.adapter = adapter;
    }

    @Override
    public void show(AdShowCallback callback) {
        startAppAd.showAd(new RewardedDisplayListener(this.callback));
    }

    @Override
    public boolean isReady() {
        return startAppAd.isReady();
    }

    @Override
    public String getNetworkName() {
        return adapter.getName();
    }
}
