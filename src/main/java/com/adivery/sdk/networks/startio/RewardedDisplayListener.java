package com.adivery.sdk.networks.startio;

import com.adivery.sdk.RewardedCallback;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

/**
 * Passes StartApp display events on to the rewarded callback; hiding closes the ad with the
 * reward state the video listener set.
 */
public final class RewardedDisplayListener implements AdDisplayListener {
    private final RewardedCallback callback;

    public RewardedDisplayListener(RewardedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void adHidden(Ad ad) {
        // The reward state is read from the callback when the ad hides, so it must be set before
        // this event.
        callback.onAdClosed(callback.isRewarded());
    }

    @Override
    public void adDisplayed(Ad ad) {
        callback.onAdShown();
    }

    @Override
    public void adClicked(Ad ad) {
        callback.onAdClicked();
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        // A null ad puts "null" into the message.
        callback.onAdShowFailed("Startio show ad faild: " + (ad != null ? ad.errorMessage : null));
    }
}
