/*
 * Receives MBridge native results from NativeLoader's handler. Completion is tied to frame
 * loading, not to the ad list: onAdFramesLoaded reports TRUE, onAdLoadError reports the message
 * and then FALSE, and onAdLoaded only builds the ad.
 */
package com.adivery.sdk.networks.mbridge;

import collections.ListUtils;

import functions.UnaryFunction;

import com.adivery.sdk.AdiveryNativeCallback;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.NativeListener;

import java.util.List;

/**
 * Turns a native load result into MBridgeNativeAd and reports completion through complete.
 */
public final class MBridgeNativeListener implements NativeListener.NativeAdListener {
    public final AdiveryNativeCallback callback;
    public final MBNativeHandler handler;
    public final UnaryFunction complete;

    public MBridgeNativeListener(AdiveryNativeCallback adiveryNativeCallback, MBNativeHandler mBNativeHandler, UnaryFunction unaryFunction) {
        this.callback = adiveryNativeCallback;
        this.handler = mBNativeHandler;
        this.complete = unaryFunction;
    }

    @Override
    public void onAdLoaded(List list, int i2) {
        // A null or empty list yields no ad. Otherwise the whole list and its first campaign go
        // into the ad, and the count argument is not read.
        if (!(list == null || list.isEmpty())) {
            Campaign campaign = (Campaign) ListUtils.first(list);
            this.callback.onAdLoaded(new MBridgeNativeAd(this.callback, this.handler, list, campaign));
        }
    }

    @Override
    public void onAdLoadError(String str) {
        // The prefix has no colon, so a null message becomes "MBridge " alone.
        this.callback.onAdLoadFailed("MBridge " + (str == null ? "" : str));
        this.complete.onComplete(Boolean.FALSE);
    }

    @Override
    public void onAdFramesLoaded(List list) {
        this.complete.onComplete(Boolean.TRUE);
    }

    @Override
    public void onLoggingImpression(int i2) {
    }

    @Override
    public void onAdClick(Campaign campaign) {
        this.callback.onAdClicked();
    }
}
