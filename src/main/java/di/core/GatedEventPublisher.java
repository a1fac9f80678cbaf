package di.core;

import java.util.Set;

import events.Event;
import events.EventPublisher;

import shared.SharedLambda;

/**
 * An {@link EventPublisher} that passes events on to its delegate only
 * when the allowed event set permits it.
 */
public final class GatedEventPublisher implements EventPublisher {

    public final EventPublisher delegate;

    public final Set<Class<?>> allowedEvents;

    /**
     * The set is kept as given, not copied, and is checked on every publish.
     */
    public GatedEventPublisher(Set<Class<?>> allowedEvents, EventPublisher delegate) {
        this.allowedEvents = allowedEvents;
        this.delegate = delegate;
    }

    @Override
    public void publish(Event event) {
        if (allowedEvents.contains(event.getClass())) {
            delegate.publish(event);
        } else {
            // Events that are not allowed never reach the delegate. The event and both message
            // parts go to SharedLambda.fail instead.
            SharedLambda.fail(event, ".", "Attempting to publish an undeclared event ");
        }
    }
}
