/*
 * Runs MBridgeAdapter.initSdk with the first three fields cast to the SDK, the configuration map
 * and the adapter. run ignores kind, so every instance performs this init, and the casts fail if
 * the fields hold other types.
 */
package com.adivery.sdk.networks.mbridge;

import com.mbridge.msdk.system.MBridgeSDKImpl;

import java.util.Map;

/**
 * Merged lambda class; kind 9 initialises the Mintegral SDK with its configuration map.
 */
public final class MBridgeInitLambda implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public MBridgeInitLambda(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
        MBridgeAdapter.initSdk((MBridgeSDKImpl) first, (Map) second, (MBridgeAdapter) third);
    }
}
