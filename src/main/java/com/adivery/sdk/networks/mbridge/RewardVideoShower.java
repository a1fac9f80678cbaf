/*
 * Shows a loaded rewarded video through its handler and always reports ready. Before showing, it
 * puts the show callback into the ShowHolder shared with MBridgeRewardVideoListener, which uses it
 * when a show fails.
 */
package com.adivery.sdk.networks.mbridge;

import functions.AdShowCallback;

import com.adivery.sdk.ShowableAd;
import com.mbridge.msdk.out.MBRewardVideoHandler;

import refs.ShowHolder;

public final class RewardVideoShower extends ShowableAd {
    public final MBRewardVideoHandler handler;
    public final ShowHolder holder;

    @Override
    public boolean isReady() {
        return true;
    }

    public RewardVideoShower(MBRewardVideoHandler mBRewardVideoHandler, ShowHolder showHolder) {
        this.handler = mBRewardVideoHandler;
        this.holder = showHolder;
    }

    @Override
    public void show(AdShowCallback adShowCallback) {
        // The holder gets the callback before handler.show(), so a failure reported during show
        // reaches it.
        this.holder.value = adShowCallback;
        this.handler.show();
    }
}
