package components;

import java.util.Set;

import provider.ValueProvider;

/**
 * A component as a registrar declares it: its optional name, the interfaces it provides, what it
 * depends on, how and as what it is instantiated, its factory and the events it publishes.
 */
public final class RegisteredComponent {
    public final String name;
    public final Set interfaces;
    public final Set dependencies;
    public final int instantiation;
    public final int type;
    public final ValueProvider factory;
    public final Set events;

    /**
     * The sets and the factory are stored as given, not copied.
     */
    public RegisteredComponent(String name, Set interfaces, Set dependencies, int instantiation, int type, ValueProvider factory, Set events) {
        this.name = name;
        this.interfaces = interfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.events = events;
    }
}
