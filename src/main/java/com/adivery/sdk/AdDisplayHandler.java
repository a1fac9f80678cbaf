package com.adivery.sdk;

/**
 * The host's handler of a placement's display; hears that a network failed to load its ad.
 */
public abstract class AdDisplayHandler {
    /**
     * Does nothing unless a subclass overrides it.
     */
    public void onLoadFailed() {
    }
}
