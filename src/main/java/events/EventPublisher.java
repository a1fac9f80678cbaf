package events;

/**
 * Publishes events to their subscribers.
 */
public interface EventPublisher {
    /**
     * Each call hands one event to its subscribers.
     */
    void publish(Event event);
}
