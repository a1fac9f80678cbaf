/*
 * Bridges the StartApp video listener to the rewarded flow: once the video completes, the held
 * rewarded callback is handed to RewardedLoadListener.markReady.
 */
package video;

import com.adivery.sdk.RewardedCallback;
import com.adivery.sdk.networks.startio.RewardedLoadListener;
import com.startapp.sdk.adsbase.VideoListener;

/**
 * Marks the callback rewarded when the StartApp video completes.
 */
public final class RewardVideoListener implements VideoListener {
    /**
     * Set once by the constructor and passed unchanged to markReady on completion.
     */
    public final RewardedCallback callback;

    public RewardVideoListener(RewardedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onVideoCompleted() {
        RewardedLoadListener.markReady(callback);
    }
}
