package di.core;

import provider.ValueProvider;

import shared.SharedLambda;

/**
 * A {@link ValueProvider} that forwards {@link #get()} to its delegate.
 */
public final class DelegatingProvider implements ValueProvider {
    /**
     * Volatile, so a delegate assigned on one thread is seen by get() on another.
     */
    public volatile ValueProvider delegate;

    public static final ComponentLambda SHARED_PROVIDER = new ComponentLambda(1);
    public static final SharedLambda SHARED_FACTORY = new SharedLambda(3);

    public SharedLambda delegateFactory;

    @Override
    public Object get() {
        // delegate must be assigned before the first call; while it is null this throws
        // NullPointerException.
        return delegate.get();
    }
}
