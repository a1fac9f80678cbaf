package com.adivery.sdk.networks.mbridge;

import functions.AdShowCallback;

import com.adivery.sdk.ShowableAd;
import com.mbridge.msdk.out.MBRewardVideoHandler;

import refs.ShowHolder;

/**
 * isReady always reports true.
 */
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
        this.handler.show();
        // The holder receives the callback only after handler.show() returns, so onShowFail finds
        // it only when it fires later.
        this.holder.value = adShowCallback;
    }
}
