package com.adivery.sdk;

/**
 * Computes the result of an {@link AdFuture}.
 */
public interface ResultSupplier {
    /**
     * Cannot throw checked exceptions, so implementations wrap them in unchecked ones.
     */
    Object get();
}
