package di.core;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import provider.ValueProvider;

/**
 * Collects the values of a set of providers, on first use, into an
 * unmodifiable set.
 */
public final class SetProvider implements ValueProvider {
    public volatile Set<ValueProvider> providers;
    public volatile Set instances;

    @Override
    public Object get() {
        // Checked again inside the lock so only one thread builds the set.
        if (instances == null) {
            synchronized (this) {
                if (instances == null) {
                    // The set is built aside and published only once it is full.
                    Set values = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    synchronized (this) {
                        for (ValueProvider provider : providers) {
                            // A value equal to one already added is kept once. A set backed by
                            // ConcurrentHashMap rejects null, so a provider returning null throws
                            // here.
                            values.add(provider.get());
                        }
                        // After this, get() must not touch providers again.
                        providers = null;
                        instances = values;
                    }
                }
            }
        }
        // Each call wraps the same set in a new read-only view.
        return Collections.unmodifiableSet(instances);
    }
}
