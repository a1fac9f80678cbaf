/*
 * Banner callback that adds a load event which delivers the ad's view.
 */
package com.adivery.sdk;

import android.view.View;

public abstract class AdiveryBannerCallback extends AdiveryCallback {
    public void onAdLoaded(View view) {
    }
}
