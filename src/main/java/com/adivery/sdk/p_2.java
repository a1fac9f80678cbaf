package com.adivery.sdk;

import functions.UnaryFunction;

/**
 * An incentivized banner, shown for the network that served it.
 */
public class p_2 {
    public volatile NetworkAdapter shownFor;

    /**
     * Marks the banner shown for the adapter and hands it to the continuation.
     */
    public static Object a(NetworkAdapter adapter, p_2 incentivizedBanner, UnaryFunction onCompleted) {
        incentivizedBanner.shownFor = adapter;
        return onCompleted.onComplete(incentivizedBanner);
    }
}
