package com.adivery.sdk;

import android.view.View;

import java.util.List;

/**
 * A loaded native ad, over the network's own ad object when it has one.
 */
public abstract class NativeAdBase {
    /**
     * Kept as given; subclasses reach the network's own ad object through it.
     */
    public final Object source;

    public NativeAdBase(Object source) {
        this.source = source;
    }

    /**
     * Lets the network track impressions and clicks on the views that show the ad.
     */
    public void registerViews(View view, List views) {
    }

    /**
     * Does nothing unless the network overrides it.
     */
    public void recordImpression() {
    }
}
