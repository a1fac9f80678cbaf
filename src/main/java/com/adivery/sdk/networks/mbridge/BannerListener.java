/*
 * Bridges MBridge banner events to an AdiveryBannerCallback and a completion function. The loader
 * builds it with the banner view and the size already given to that view. On success it reports
 * TRUE to complete, wraps the view in a FrameLayout sized from dp to pixels and hands that layout
 * to the callback. A failure reports the message and then FALSE, click-like events report a click,
 * and the rest are ignored.
 */
package com.adivery.sdk.networks.mbridge;

import android.content.Context;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import functions.UnaryFunction;

import com.adivery.sdk.AdiveryBannerCallback;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeIds;

public final class BannerListener implements BannerAdListener {
    public final AdiveryBannerCallback callback;
    public final UnaryFunction complete;
    public final Context context;
    public final com.mbridge.msdk.out.BannerSize size;
    public final MBBannerView view;

    public BannerListener(AdiveryBannerCallback adiveryBannerCallback, UnaryFunction unaryFunction, Context context2, com.mbridge.msdk.out.BannerSize bannerSize, MBBannerView mBBannerView) {
        this.callback = adiveryBannerCallback;
        this.complete = unaryFunction;
        this.context = context2;
        this.size = bannerSize;
        this.view = mBBannerView;
    }

    @Override
    public void onLoadSuccessed(MBridgeIds mBridgeIds) {
        // complete hears TRUE before the view is laid out and before onAdLoaded runs.
        UnaryFunction unaryFunction = this.complete;
        Boolean bool = Boolean.TRUE;
        unaryFunction.onComplete(bool);
        FrameLayout frameLayout = new FrameLayout(this.context);
        com.mbridge.msdk.out.BannerSize bannerSize = this.size;
        MBBannerView mBBannerView = this.view;
        // The 1 selects dip units, so the size is scaled by display density: a 320 by 50 size at
        // density 2.0 gives 640 by 100 pixels, and the cast drops any fraction.
        int c = (int) TypedValue.applyDimension(1, (float) bannerSize.getWidth(), frameLayout.getResources().getDisplayMetrics());
        int applyDimension = (int) TypedValue.applyDimension(1, (float) bannerSize.getHeight(), frameLayout.getResources().getDisplayMetrics());
        mBBannerView.setLayoutParams(new RelativeLayout.LayoutParams(c, applyDimension));
        frameLayout.addView(mBBannerView);
        this.callback.onAdLoaded(frameLayout);
    }

    @Override
    public void onLoadFailed(MBridgeIds mBridgeIds, String str) {
        // A null message still gives "MBridge: ", so the callback gets a string here even then.
        this.callback.onAdLoadFailed("MBridge: " + (str == null ? "" : str));
        this.complete.onComplete(Boolean.FALSE);
    }

    @Override
    public void onLogImpression(MBridgeIds mBridgeIds) {
    }

    @Override
    public void onClick(MBridgeIds mBridgeIds) {
        this.callback.onAdClicked();
    }

    @Override
    public void onLeaveApp(MBridgeIds mBridgeIds) {
    }

    @Override
    public void showFullScreen(MBridgeIds mBridgeIds) {
        this.callback.onAdClicked();
    }

    @Override
    public void closeFullScreen(MBridgeIds mBridgeIds) {
    }

    @Override
    public void onCloseBanner(MBridgeIds mBridgeIds) {
    }
}
