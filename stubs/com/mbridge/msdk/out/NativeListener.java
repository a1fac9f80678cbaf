// Stand-in for the MBridge SDK's native listener.
package com.mbridge.msdk.out;

import java.util.List;

public final class NativeListener {
    public interface NativeAdListener {
        void onAdLoaded(List list, int templateType);

        void onAdLoadError(String reason);

        void onAdFramesLoaded(List list);

        void onLoggingImpression(int adSourceType);

        void onAdClick(Campaign campaign);
    }
}
