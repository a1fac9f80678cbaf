/*
 * Base for interstitial loaders; it adds nothing to AdLoader.
 */
package com.adivery.sdk;

public abstract class BaseInterstitialLoader extends AdLoader {
}
