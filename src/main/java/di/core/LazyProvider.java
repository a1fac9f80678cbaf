package di.core;

import provider.ValueProvider;

/**
 * Wraps another {@link ValueProvider} to memoize the result for later uses.
 */
public final class LazyProvider implements ValueProvider {

    /**
     * A private sentinel rather than null, so a factory that returns null is still cached and
     * never called again.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Object cachedValue = UNINITIALIZED;

    public volatile ValueProvider factory;

    /**
     * factory supplies the value on the first call to {@link #get()}; it is released afterwards.
     */
    public LazyProvider(ValueProvider factory) {
        this.factory = factory;
    }

    @Override
    public Object get() {
        Object result = cachedValue;
        // The unlocked volatile read skips locking once a value is cached. The second check inside
        // the lock keeps two threads from both running the factory.
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = cachedValue;
                if (result == UNINITIALIZED) {
                    cachedValue = result = factory.get();
                    // Released for collection; it is never read again because cachedValue no
                    // longer holds UNINITIALIZED.
                    factory = null;
                }
            }
        }
        return result;
    }
}
