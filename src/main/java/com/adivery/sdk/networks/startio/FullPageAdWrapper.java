/*
 * Wraps a loaded full-page StartAppAd as a ShowableAd, so the mediation layer can check readiness,
 * show it and read the network name. Readiness comes from the StartAppAd and the name from the
 * adapter. Showing attaches a new FullPageDisplayListener bound to the interstitial callback
 * stored at construction.
 */
package com.adivery.sdk.networks.startio;

import functions.AdShowCallback;

import com.adivery.sdk.ShowableAd;
import com.adivery.sdk.InterstitialCallback;
import com.startapp.sdk.adsbase.StartAppAd;

public final class FullPageAdWrapper extends ShowableAd {
    private final InterstitialCallback callback;
    private final StartIOAdapter adapter;
    private final StartAppAd startAppAd;

    public FullPageAdWrapper(StartAppAd startAppAd, InterstitialCallback fullPageCallback, StartIOAdapter adapter) {
        this.startAppAd = startAppAd;
        this.callback = fullPageCallback;
        this.adapter = adapter;
    }

    @Override
    public void show(AdShowCallback callback) {
        this.startAppAd.showAd(new FullPageDisplayListener(this.callback));
    }

    @Override
    public boolean isReady() {
        return this.startAppAd.isReady();
    }

    @Override
    public String getNetworkName() {
        return this.adapter.getName();
    }
}
