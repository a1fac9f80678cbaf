package refs;

/**
 * Holds the callback given to a show, for events that come after it.
 */
public final class ShowHolder {
    /**
     * Volatile so a callback stored on one thread is seen by the threads delivering later events.
     */
    public volatile Object value;
}
