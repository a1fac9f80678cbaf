package di.core;

/**
 * An unchecked exception for dependency errors.
 */
public final class DependencyException extends RuntimeException {
    public DependencyException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause, so its stack trace is not lost.
     */
    public DependencyException(String message, Throwable cause) {
        super(message, cause);
    }
}
