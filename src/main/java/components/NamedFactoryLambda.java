package components;

import android.os.Trace;

import provider.ValueProvider;

/**
 * Merged lambda class; kind 11 is the named factory that runs a component's own factory inside a
 * trace section carrying the component's name.
 */
public final class NamedFactoryLambda implements ValueProvider {
    public final String name;
    public final int kind;
    public final Object target;

    public NamedFactoryLambda(String name, int kind, Object target) {
        this.name = name;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object get() {
        // kind is ignored, and target must be a RegisteredComponent. endSection runs in finally,
        // so the section closes even if the factory throws.
        Trace.beginSection(name);
        try {
            return ((RegisteredComponent) target).factory.get();
        } finally {
            Trace.endSection();
        }
    }
}
