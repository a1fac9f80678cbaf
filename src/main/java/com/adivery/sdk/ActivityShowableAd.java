package com.adivery.sdk;

import android.app.Activity;

/**
 * A loaded ad that shows in the caller's activity.
 */
public abstract class ActivityShowableAd {
    /**
     * Shows the ad in the activity the caller passes in.
     */
    public abstract void show(Activity activity);
}
