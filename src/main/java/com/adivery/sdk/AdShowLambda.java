package com.adivery.sdk;

import functions.AdShowCallback;
import functions.UnaryFunction;

/**
 * An AdShowCallback whose create() runs one of two stored calls, chosen by which constructor built
 * it.
 */
public final class AdShowLambda implements AdShowCallback {
    /**
     * Selects the branch in create(): 0 for the constructor taking Requestable, 1 for the other.
     */
    public final int kind;
    public final NetworkAdapter adapter;
    /**
     * target and listener hold different types depending on kind, and create() casts them back.
     */
    public final Object target;
    public final Object listener;

    /**
     * kind 1: create() marks the banner shown for the adapter and passes it to onCompleted.
     */
    public AdShowLambda(NetworkAdapter adapter, IncentivizedBanner incentivizedBanner, UnaryFunction onCompleted) {
        this.kind = 1;
        this.adapter = adapter;
        this.target = incentivizedBanner;
        this.listener = onCompleted;
    }

    /**
     * kind 0: create() asks the adapter for the requestable and then tells the listener.
     */
    public AdShowLambda(Requestable requestable, NetworkAdapter adapter, SuccessListener successListener) {
        this.kind = 0;
        this.target = requestable;
        this.adapter = adapter;
        this.listener = successListener;
    }

    @Override
    public Object create() {
        switch (this.kind) {
            case 0:
                return SuccessListener.request((Requestable) this.target, this.adapter, (SuccessListener) this.listener);
            // Any value of kind other than 0 takes this branch.
            default:
                return IncentivizedBanner.show(this.adapter, (IncentivizedBanner) this.target, (UnaryFunction) this.listener);
        }
    }
}
