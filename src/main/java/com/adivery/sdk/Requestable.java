package com.adivery.sdk;

/**
 * Something a network can be asked for; it keeps the network that took the request.
 */
public class Requestable {
    public volatile NetworkAdapter requestedFrom;

    /**
     * A later request replaces the recorded adapter.
     */
    public void request(NetworkAdapter adapter) {
        requestedFrom = adapter;
    }
}
