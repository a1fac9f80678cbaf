package com.adivery.sdk;

import functions.AdShowCallback;

/**
 * A loaded full-screen ad; the show callback hears a failed show.
 */
public abstract class ShowableAd {
    public abstract void show(AdShowCallback callback);

    /**
     * Defaults are always ready and no network name; subclasses override them.
     */
    public boolean isReady() {
        return true;
    }

    public String getNetworkName() {
        return null;
    }
}
