/*
 * Receives the MBridge SDK init status and only logs it at debug level, including the message on
 * failure.
 */
package com.adivery.sdk.networks.mbridge;

import com.adivery.sdk.Logger;
import com.mbridge.msdk.out.SDKInitStatusListener;

public final class SdkInitListener implements SDKInitStatusListener {
    @Override
    public void onInitFail(String str) {
        Logger.INSTANCE.debug("Mintegral init failed: " + str);
    }

    @Override
    public void onInitSuccess() {
        Logger.INSTANCE.debug("Mintegral init SUCCESS");
    }
}
