/*
 * Wraps a loaded MBridge native campaign as a NativeAdBase. Click views are registered on the
 * handler that loaded it, against the campaign ListUtils.first takes from the stored list, and an
 * impression is reported to the callback as the ad being shown.
 */
package com.adivery.sdk.networks.mbridge;

import android.view.View;

import collections.ListUtils;

import com.adivery.sdk.AdiveryNativeCallback;
import com.adivery.sdk.NativeAdBase;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBNativeHandler;

import java.util.List;

public final class MBridgeNativeAd extends NativeAdBase {
    public final AdiveryNativeCallback callback;
    public final MBNativeHandler handler;
    public final List list;

    public MBridgeNativeAd(AdiveryNativeCallback adiveryNativeCallback, MBNativeHandler mBNativeHandler, List list2, Campaign campaign) {
        super(campaign);
        this.callback = adiveryNativeCallback;
        this.handler = mBNativeHandler;
        this.list = list2;
    }

    @Override
    public void registerViews(View view, List list2) {
        this.handler.registerView(view, list2, (Campaign) ListUtils.first(this.list));
    }

    @Override
    public void recordImpression() {
        this.callback.onAdShown();
    }
}
