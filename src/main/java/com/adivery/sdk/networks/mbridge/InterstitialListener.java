/*
 * Maps MBridge interstitial events onto an InterstitialCallback. Readiness is signalled only when
 * resources finish loading, and at that point the handler that loaded the ad is wrapped in an
 * InterstitialShower. Campaign, video and end-card events are ignored. Load failures are both
 * reported and logged as errors, while show failures are only reported.
 */
package com.adivery.sdk.networks.mbridge;

import com.adivery.sdk.Logger;
import com.adivery.sdk.InterstitialCallback;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

public final class InterstitialListener implements NewInterstitialListener {
    public final InterstitialCallback callback;
    public final MBNewInterstitialHandler handler;

    public InterstitialListener(InterstitialCallback interstitialCallback, MBNewInterstitialHandler mBNewInterstitialHandler) {
        this.callback = interstitialCallback;
        this.handler = mBNewInterstitialHandler;
    }

    @Override
    public void onAdCloseWithNIReward(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
    }

    @Override
    public void onAdShow(MBridgeIds mBridgeIds) {
        this.callback.onAdShown();
    }

    @Override
    public void onEndcardShow(MBridgeIds mBridgeIds) {
    }

    @Override
    public void onLoadCampaignSuccess(MBridgeIds mBridgeIds) {
    }

    @Override
    public void onVideoComplete(MBridgeIds mBridgeIds) {
    }

    @Override
    public void onAdClicked(MBridgeIds mBridgeIds) {
        this.callback.onAdClicked();
    }

    @Override
    public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
        // The reward info is ignored, so the close carries no reward flag.
        this.callback.onAdClosed();
    }

    @Override
    public void onResourceLoadFail(MBridgeIds mBridgeIds, String str) {
        this.callback.onAdLoadFailed("Mintegral load failed: " + str);
        Logger.INSTANCE.error("Mintegral load failed: " + str);
    }

    @Override
    public void onResourceLoadSuccess(MBridgeIds mBridgeIds) {
        // The shower holds the same handler, so showing plays the ad this handler loaded.
        this.callback.onAdLoaded(new InterstitialShower(this.handler));
    }

    @Override
    public void onShowFail(MBridgeIds mBridgeIds, String str) {
        this.callback.onAdShowFailed("Mintegral show failed: " + str);
    }
}
