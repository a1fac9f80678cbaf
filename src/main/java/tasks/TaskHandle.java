package tasks;

/**
 * The outcome of an asynchronous task.
 */
public interface TaskHandle {
    boolean isSuccessful();

    /**
     * May be null even when isSuccessful is true.
     */
    Object getResult();

    Exception getException();
}
