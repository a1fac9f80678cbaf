// Stand-in for the MBridge SDK's interstitial: it loads for a non-empty unit id and a show plays
// it through (shown, closed).
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

public final class MBNewInterstitialHandler {
    public final MBridgeIds ids;
    public NewInterstitialListener listener;
    /**
     * Read directly in place of the SDK's isReady().
     */
    public boolean ready;

    public MBNewInterstitialHandler(Context context, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setInterstitialVideoListener(NewInterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    public void load() {
        // Any non-empty unit id loads at once, with no request, while the SDK reports loading
        // later.
        ready = !ids.unitId.isEmpty();
        if (ready) {
            listener.onLoadCampaignSuccess(ids);
            listener.onResourceLoadSuccess(ids);
        } else {
            listener.onResourceLoadFail(ids, "unit id is empty");
        }
    }

    public void show() {
        if (!ready) {
            listener.onShowFail(ids, "no ad loaded");
            return;
        }
        ready = false;
        listener.onAdShow(ids);
        listener.onAdClose(ids, new RewardInfo(false));
    }

    public void click() {
        listener.onAdClicked(ids);
    }
}
