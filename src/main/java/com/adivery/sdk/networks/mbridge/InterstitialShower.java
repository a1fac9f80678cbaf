/*
 * Shows an interstitial through the handler that loaded it; it always reports ready, and the show
 * callback is not used.
 */
package com.adivery.sdk.networks.mbridge;

import functions.AdShowCallback;

import com.adivery.sdk.ShowableAd;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;

public final class InterstitialShower extends ShowableAd {
    public final MBNewInterstitialHandler handler;

    @Override
    public boolean isReady() {
        return true;
    }

    public InterstitialShower(MBNewInterstitialHandler mBNewInterstitialHandler) {
        this.handler = mBNewInterstitialHandler;
    }

    @Override
    public void show(AdShowCallback adShowCallback) {
        this.handler.show();
    }
}
