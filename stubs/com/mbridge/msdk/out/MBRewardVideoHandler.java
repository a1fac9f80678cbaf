// Stand-in for the MBridge SDK's rewarded video: it loads for a non-empty unit id and a show
// plays it through (shown, completed, closed with a complete view).
package com.mbridge.msdk.out;

import android.content.Context;

public final class MBRewardVideoHandler {
    public final MBridgeIds ids;
    public RewardVideoListener listener;
    public boolean ready;

    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setRewardVideoListener(RewardVideoListener rewardVideoListener) {
        listener = rewardVideoListener;
    }

    public void load() {
        ready = !ids.unitId.isEmpty();
        if (ready) {
            listener.onLoadSuccess(ids);
            listener.onVideoLoadSuccess(ids);
        } else {
            listener.onVideoLoadFail(ids, "unit id is empty");
        }
    }

    public void show() {
        if (!ready) {
            listener.onShowFail(ids, "no video loaded");
            return;
        }
        ready = false;
        // Plays through at once; in MBridge, onAdClose waits for the user.
        listener.onAdShow(ids);
        listener.onVideoComplete(ids);
        listener.onAdClose(ids, new RewardInfo(true));
    }

    public void click() {
        listener.onVideoAdClicked(ids);
    }
}
