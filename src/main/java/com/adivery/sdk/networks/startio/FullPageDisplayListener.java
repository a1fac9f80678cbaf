/*
 * Turns StartApp display events for a full-page ad into InterstitialCallback calls: a click
 * becomes onAdClicked, a successful display becomes onAdShown, and a failed display becomes
 * onAdShowFailed with a message.
 */
package com.adivery.sdk.networks.startio;

import com.adivery.sdk.InterstitialCallback;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public final class FullPageDisplayListener implements AdDisplayListener {
    private final InterstitialCallback callback;

    public FullPageDisplayListener(InterstitialCallback fullPageCallback) {
        this.callback = fullPageCallback;
    }

    @Override
    public void adClicked(Ad ad) {
        callback.onAdClicked();
    }

    @Override
    public void adDisplayed(Ad ad) {
        callback.onAdShown();
    }

    @Override
    public void adHidden(Ad ad) {

    }

    @Override
    public void adNotDisplayed(Ad ad) {
        // The message includes the ad's error message, and a null ad appends the text null instead
        // of throwing.
        StringBuilder sb = new StringBuilder();
        sb.append("Startio show ad faild: ");
        sb.append(ad != null ? ad.errorMessage : null);
        callback.onAdShowFailed(sb.toString());
    }
}
