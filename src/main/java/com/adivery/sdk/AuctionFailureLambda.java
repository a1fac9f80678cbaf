/*
 * Handles a failed auction as a ResultMapper. apply passes the saved log row id, the SDK context
 * and the start time, together with the error, to the ADIVERY adapter's failure handler, and
 * returns what that handler gives.
 */
package com.adivery.sdk;

import com.adivery.sdk.networks.adivery.AdiveryAdapter;

/**
 * Merged lambda class; kind 2 logs a failed auction and keeps it failed.
 */
public final class AuctionFailureLambda implements ResultMapper {
    public final Long dbId;
    public final SdkContext sdkContext;
    public final long startTime;
    public final int kind;

    public AuctionFailureLambda(Long dbId, SdkContext sdkContext, long startTime, int kind) {
        this.dbId = dbId;
        this.sdkContext = sdkContext;
        this.startTime = startTime;
        this.kind = kind;
    }

    @Override
    public Object apply(Object error) {
        try {
            return AdiveryAdapter.fetchAuction$lambda$3(dbId, sdkContext, startTime, (Throwable) error);
        } catch (Throwable th) {
            // Any throwable from the handler, checked ones included, is rethrown unchanged rather
            // than wrapped.
            throw AuctionFailureLambda.<RuntimeException>sneakyThrow(th);
        }
    }

    /**
     * The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
     * RuntimeException return type lets callers write throw before the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
