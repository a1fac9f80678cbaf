package tasks;

/**
 * A task that has already finished, with a result or, when it failed, an exception.
 */
public final class CompletedTask implements TaskHandle {
    public final Object result;
    public final Exception exception;

    /**
     * Success depends only on exception being null, so a task can fail while still holding a
     * result.
     */
    public CompletedTask(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    @Override
    public boolean isSuccessful() {
        return exception == null;
    }

    @Override
    public Object getResult() {
        return result;
    }

    @Override
    public Exception getException() {
        return exception;
    }
}
