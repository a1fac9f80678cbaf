package com.adivery.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Shows an interstitial's view full screen over an activity, and closes it when the ad is
 * clicked.
 */
public final class InterstitialController {
    public final Activity activity;
    public final View view;
    public Dialog dialog;

    public InterstitialController(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Must run before show or onClick, which both use the dialog built here.
     */
    public void prepare() {
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view);
    }

    public void show(Activity activity) {
        dialog.show();
    }

    /**
     * Any click on the ad dismisses the whole full-screen dialog.
     */
    public void onClick(Object source) {
        dialog.dismiss();
    }
}
