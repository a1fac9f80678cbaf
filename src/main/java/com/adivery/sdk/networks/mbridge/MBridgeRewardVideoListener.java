/*
 * Maps MBridge rewarded-video events onto a RewardedCallback. A successful video load hands back a
 * RewardVideoShower that shares this listener's handler and ShowHolder. Because the shower stores
 * its show callback in that holder, a show failure can reach it. On close, the reward flag comes
 * from whether the video was fully viewed, and a full view is also reported as a "complete" event
 * through the adapter's entry for this placement.
 */
package com.adivery.sdk.networks.mbridge;

import functions.AdShowCallback;

import com.adivery.sdk.Logger;
import com.adivery.sdk.AdapterEntry;
import com.adivery.sdk.EventReporter;
import com.adivery.sdk.RewardedCallback;
import com.adivery.sdk.auction.NetworkEntry;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;

import refs.ShowHolder;

public final class MBridgeRewardVideoListener implements RewardVideoListener {
    public final RewardedCallback callback;
    public final MBRewardVideoHandler handler;
    public final ShowHolder holder;
    public final MBridgeAdapter adapter;
    public final String placementId;

    public MBridgeRewardVideoListener(RewardedCallback rewardedCallback, MBRewardVideoHandler mBRewardVideoHandler, ShowHolder showHolder, MBridgeAdapter mBridgeAdapter, String str) {
        this.callback = rewardedCallback;
        this.handler = mBRewardVideoHandler;
        this.holder = showHolder;
        this.adapter = mBridgeAdapter;
        this.placementId = str;
    }

    @Override
    public void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
        Logger.INSTANCE.debug("Mbridge ad ready to show");
        this.callback.onAdLoaded(new RewardVideoShower(this.handler, this.holder));
    }

    @Override
    public void onVideoLoadFail(MBridgeIds mBridgeIds, String str) {
        Logger.INSTANCE.debug("load failed: " + str);
        // A null message becomes "MBridge: no fill".
        this.callback.onAdLoadFailed(str == null ? "MBridge: no fill" : str);
    }

    @Override
    public void onLoadSuccess(MBridgeIds mBridgeIds) {
        // This earlier stage is only logged; readiness waits for onVideoLoadSuccess.
        Logger.INSTANCE.debug("mbrdige load success");
    }

    @Override
    public void onVideoAdClicked(MBridgeIds mBridgeIds) {
        this.callback.onAdClicked();
    }

    @Override
    public void onVideoComplete(MBridgeIds mBridgeIds) {
    }

    @Override
    public void onEndcardShow(MBridgeIds mBridgeIds) {
    }

    @Override
    public void onAdShow(MBridgeIds mBridgeIds) {
        this.callback.onAdShown();
    }

    @Override
    public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
        // A null RewardInfo counts as not rewarded.
        this.callback.onAdClosed(rewardInfo != null ? rewardInfo.isCompleteView() : false);
        if (rewardInfo != null && rewardInfo.isCompleteView()) {
            String str = this.placementId;
            // The chain stops quietly at a missing entry, ad unit or reporter, so the report is
            // skipped without affecting the close already sent.
            AdapterEntry entry = this.adapter.getEntry(str);
            if (entry != null) {
                NetworkEntry adUnit = entry.getAdUnit();
                if (adUnit != null) {
                    EventReporter reporter = adUnit.getEventReporter();
                    if (reporter != null) {
                        reporter.report("complete");
                    }
                }
            }
        }
    }

    @Override
    public void onShowFail(MBridgeIds mBridgeIds, String str) {
        // The holder is empty unless show has run, so a failure before any show skips create and
        // only reports.
        AdShowCallback adShowCallback = (AdShowCallback) this.holder.value;
        if (adShowCallback != null) {
            adShowCallback.create();
        }
        this.callback.onAdShowFailed(str == null ? "MBridge: Unknown Error" : str);
    }
}
