/*
 * Base for native loaders; it adds nothing to AdLoader.
 */
package com.adivery.sdk;

public abstract class BaseNativeLoader extends AdLoader {
}
