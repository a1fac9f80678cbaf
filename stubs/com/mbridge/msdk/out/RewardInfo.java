// Stand-in for the MBridge SDK's reward of a closed ad.
package com.mbridge.msdk.out;

public final class RewardInfo {
    public final boolean completeView;

    public RewardInfo(boolean completeView) {
        this.completeView = completeView;
    }

    public boolean isCompleteView() {
        return completeView;
    }
}
