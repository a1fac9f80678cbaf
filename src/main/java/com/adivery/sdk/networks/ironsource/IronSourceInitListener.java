/*
 * Forwards IronSource's init-complete signal to ISNetwork.onInitialized, along with the network
 * instance given at construction; it holds no other state.
 */
package com.adivery.sdk.networks.ironsource;

import com.ironsource.mediationsdk.sdk.InitializationListener;

/**
 * Marks the network initialised when IronSource completes its init.
 */
public final class IronSourceInitListener implements InitializationListener {
    public final ISNetwork network;

    public IronSourceInitListener(ISNetwork network) {
        this.network = network;
    }

    @Override
    public void onInitializationComplete() {
        ISNetwork.onInitialized(network);
    }
}
