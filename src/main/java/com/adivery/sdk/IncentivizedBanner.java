package com.adivery.sdk;

import functions.UnaryFunction;

/**
 * An incentivized banner, shown for the network that served it.
 */
public class IncentivizedBanner {
    public volatile NetworkAdapter shownFor;

    /**
     * Marks the banner shown for the adapter and hands it to the continuation.
     */
    public static Object show(NetworkAdapter adapter, IncentivizedBanner incentivizedBanner, UnaryFunction onCompleted) {
        // Set before the continuation runs, so the continuation already sees the adapter.
        incentivizedBanner.shownFor = adapter;
        return onCompleted.onComplete(incentivizedBanner);
    }
}
