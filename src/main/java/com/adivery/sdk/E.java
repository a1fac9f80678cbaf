package com.adivery.sdk;

/**
 * Hears the requests that went through; it counts them.
 */
public class E {
    public volatile int successes;

    public void onSuccess(w0 requestable) {
        successes++;
    }

    /**
     * Asks the adapter for the requestable, then tells the listener.
     */
    public static Object a(w0 requestable, NetworkAdapter adapter, E successListener) {
        requestable.request(adapter);
        successListener.onSuccess(requestable);
        return kotlin.Unit.INSTANCE;
    }
}
