package com.adivery.sdk;

/**
 * Maps the result, or the failure, of an {@link AdFuture} stage to the next one's result.
 */
public interface ResultMapper {
    /**
     * value is a result or a Throwable, depending on the stage; implementations cast it.
     */
    Object apply(Object value);
}
