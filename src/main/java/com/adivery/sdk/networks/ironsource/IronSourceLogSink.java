/*
 * Relays each IronSource log line to ISNetwork.log with its tag and level unchanged; it keeps no
 * state.
 */
package com.adivery.sdk.networks.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.LogListener;

/**
 * Passes IronSource's log into the SDK's log.
 */
public final class IronSourceLogSink implements LogListener {
    @Override
    public void onLog(IronSourceLogger.IronSourceTag tag, String message, int level) {
        ISNetwork.log(tag, message, level);
    }
}
