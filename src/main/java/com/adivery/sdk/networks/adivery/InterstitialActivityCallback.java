/*
 * The showable interstitial handed to the app once the view is prepared. show displays the
 * controller in the given activity, reports the ad as shown, and then marks the ad's log row as
 * shown with the current time.
 */
package com.adivery.sdk.networks.adivery;

import android.app.Activity;

import com.adivery.sdk.ActivityShowableAd;
import com.adivery.sdk.AdLog;
import com.adivery.sdk.InterstitialCallback;
import com.adivery.sdk.InterstitialController;
import com.adivery.sdk.Logger;

public final class InterstitialActivityCallback extends ActivityShowableAd {
    public final InterstitialController controller;
    public final InterstitialCallback adivery;
    public final Long record;
    public final AdiveryAdapter adapter;

    public InterstitialActivityCallback(InterstitialController controller, InterstitialCallback adivery, Long record, AdiveryAdapter adiveryAdapter) {
        this.controller = controller;
        this.adivery = adivery;
        this.record = record;
        this.adapter = adiveryAdapter;
    }

    @Override
    public void show(Activity activity) {
        this.controller.show(activity);
        this.adivery.onAdShown();
        // Without an AdLog the update is skipped quietly; a null record only logs an error after
        // the ad is already shown.
        if (this.record != null) {
            AdLog log = this.adapter.getSdkContext().getAdLog();
            if (log != null) {
                AdLog.update$default(log, this.record, null, null, null, null, null, Boolean.TRUE, String.valueOf(System.currentTimeMillis()), 62, null);
                return;
            }
            return;
        }
        Logger.INSTANCE.error("DB ID should not be null!");
    }
}
