/*
 * Base for banner loaders; it adds nothing to AdLoader.
 */
package com.adivery.sdk;

public abstract class BaseBannerLoader extends AdLoader {
}
