package com.adivery.sdk;

import functions.AdShowCallback;
import functions.UnaryFunction;

public final class l1 implements AdShowCallback {
    /**
     * Selects the branch in create(): 0 for the constructor taking w0, 1 for the other.
     */
    public final int a;
    public final NetworkAdapter b;
    /**
     * c and d hold different types depending on a, and create() casts them back.
     */
    public final Object c;
    public final Object d;

    public l1(NetworkAdapter adapter, p_2 incentivizedBanner, UnaryFunction onCompleted) {
        this.a = 1;
        this.b = adapter;
        this.c = incentivizedBanner;
        this.d = onCompleted;
    }

    public l1(w0 requestable, NetworkAdapter adapter, E successListener) {
        this.a = 0;
        this.c = requestable;
        this.b = adapter;
        this.d = successListener;
    }

    @Override
    public Object create() {
        switch (this.a) {
            case 0:
                return E.a((w0) this.c, this.b, (E) this.d);
            // Any value of a other than 0 takes this branch.
            default:
                return p_2.a(this.b, (p_2) this.c, (UnaryFunction) this.d);
        }
    }
}
