package clock;

/**
 * A source of the wall-clock time.
 */
public interface TimeSource {
    /**
     * Wall-clock time can jump, so it is not suited to measuring intervals.
     */
    long currentTimeMillis();
}
