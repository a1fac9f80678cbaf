/*
 * Loads an IronSource rewarded video in manual-load mode. The load fails at once unless the
 * network's initialized flag is set. Neither the context nor the params are read.
 */
package com.adivery.sdk.networks.ironsource;

import android.content.Context;

import com.adivery.sdk.AdiveryCallback;
import com.adivery.sdk.BaseRewardedLoader;
import com.adivery.sdk.RewardedCallback;
import com.ironsource.mediationsdk.IronSource;

import org.json.JSONObject;

public final class IronSourceRewardedLoader extends BaseRewardedLoader {
    public final ISNetwork network;

    public IronSourceRewardedLoader(ISNetwork iSNetwork) {
        this.network = iSNetwork;
    }

    public void loadRewardedVideo(Context context, JSONObject params, RewardedCallback rewardedCallback, Long l) {
        if (!this.network.isInitialized()) {
            rewardedCallback.onAdLoadFailed("Ironsource not initialized");
        } else {
            // The manual-load listener is registered before loadRewardedVideo so the result
            // reaches this request's callback; each load replaces the previous listener.
            IronSource.setManualLoadRewardedVideo(new IronSourceRewardedListener(rewardedCallback, this, this.network));
            IronSource.loadRewardedVideo();
        }
    }

    // Forwards the generic callback to the rewarded overload.
    @Override
    public void loadAd(Context context, JSONObject params, AdiveryCallback callback, Long l) {
        // Throws ClassCastException if the callback is not a RewardedCallback.
        loadRewardedVideo(context, params, (RewardedCallback) callback, l);
    }
}
