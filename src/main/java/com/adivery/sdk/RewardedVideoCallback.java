/*
 * Rewarded-video callback; it adds nothing to RewardedCallback's events or reward flag.
 */
package com.adivery.sdk;

public abstract class RewardedVideoCallback extends RewardedCallback {
}
