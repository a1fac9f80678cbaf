/*
 * Base for rewarded video loaders; it adds nothing to AdLoader.
 */
package com.adivery.sdk;

public abstract class BaseRewardedVideoLoader extends AdLoader {
}
