/*
 * Translates IronSource's manual rewarded video events into calls on the SDK's rewarded callback.
 * A ready ad is wrapped together with the network. The rewarded event only sets a flag on the
 * loader, and the close event reads that flag to tell the callback whether the user earned the
 * reward, so the flag must be set before close.
 */
package com.adivery.sdk.networks.ironsource;

import com.adivery.sdk.RewardedCallback;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.RewardedVideoManualListener;

/**
 * Maps IronSource's rewarded video events onto the callback; the loader keeps the reward.
 */
public final class IronSourceRewardedListener implements RewardedVideoManualListener {
    public final RewardedCallback callback;
    public final IronSourceRewardedLoader loader;
    public final ISNetwork network;

    public IronSourceRewardedListener(RewardedCallback callback, IronSourceRewardedLoader loader, ISNetwork network) {
        this.callback = callback;
        this.loader = loader;
        this.network = network;
    }

    @Override
    public void onRewardedVideoAdReady() {
        callback.onAdLoaded(new IronSourceRewardedAd(network));
    }

    @Override
    public void onRewardedVideoAdLoadFailed(IronSourceError error) {
        // A missing error or missing message falls back to a fixed text, so the callback always
        // gets a non-null message.
        callback.onAdLoadFailed(error == null || error.getErrorMessage() == null ? "No ad available at the moment" : error.getErrorMessage());
    }

    @Override
    public void onRewardedVideoAdOpened() {
        callback.onAdShown();
    }

    @Override
    public void onRewardedVideoAdRewarded() {
        loader.setRewarded(true);
    }

    @Override
    public void onRewardedVideoAdClosed() {
        callback.onAdClosed(loader.isRewarded());
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError error) {
        // Show failures fall back to a generic text in the same way.
        callback.onAdShowFailed(error == null || error.getErrorMessage() == null ? "Internal error" : error.getErrorMessage());
    }

    @Override
    public void onRewardedVideoAdClicked() {
        callback.onAdClicked();
    }
}
