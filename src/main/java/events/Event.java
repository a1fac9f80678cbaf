package events;

/**
 * An event that a publisher hands on.
 */
public interface Event {
}
