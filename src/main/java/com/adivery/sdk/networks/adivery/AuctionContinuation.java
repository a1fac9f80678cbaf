/*
 * Carries the adapter, record id, SDK context and start time of one auction. When the auction
 * response arrives, onComplete passes them, together with the response, to fetchAuction$lambda$1
 * and returns its result.
 */
package com.adivery.sdk.networks.adivery;

import com.adivery.sdk.SdkContext;
import com.adivery.sdk.auction.AuctionResponse;

import functions.UnaryFunction;

/**
 * The ADIVERY auction's continuation: applies the policy and logs the answer.
 */
public final class AuctionContinuation implements UnaryFunction {
    public final AdiveryAdapter adapter;
    public final Long dbId;
    public final SdkContext sdkContext;
    /**
     * Start time of the auction, passed along with the response.
     */
    public final long startTime;

    public AuctionContinuation(AdiveryAdapter adapter, Long dbId, SdkContext sdkContext, long startTime) {
        this.adapter = adapter;
        this.dbId = dbId;
        this.sdkContext = sdkContext;
        this.startTime = startTime;
    }

    @Override
    public Object onComplete(Object response) {
        return AdiveryAdapter.fetchAuction$lambda$1(adapter, dbId, sdkContext, startTime, (AuctionResponse) response);
    }
}
