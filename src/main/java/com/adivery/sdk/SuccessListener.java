package com.adivery.sdk;

/**
 * Hears the requests that went through; it counts them.
 */
public class SuccessListener {
    public volatile int successes;

    public void onSuccess(Requestable requestable) {
        successes++;
    }

    /**
     * Asks the adapter for the requestable, then tells the listener.
     */
    public static Object request(Requestable requestable, NetworkAdapter adapter, SuccessListener successListener) {
        // The request is recorded before the listener is told. Unit is returned as the callback's
        // result.
        requestable.request(adapter);
        successListener.onSuccess(requestable);
        return kotlin.Unit.INSTANCE;
    }
}
