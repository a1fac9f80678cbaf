package tasks;

public final class Tasks {
    /**
     * A task already completed with the given result.
     */
    public static CompletedTask forResult(Object result) {
        // A null exception makes it successful, even when result is null.
        return new CompletedTask(result, null);
    }
}
