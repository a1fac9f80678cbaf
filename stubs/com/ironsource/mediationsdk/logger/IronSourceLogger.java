// Stand-in for the IronSource SDK's log tags.
package com.ironsource.mediationsdk.logger;

public final class IronSourceLogger {
    public enum IronSourceTag { API, ADAPTER_API, NATIVE, INTERNAL }
}
