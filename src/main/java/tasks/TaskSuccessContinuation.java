package tasks;

/**
 * Runs on a task's successful result and gives the next task.
 */
public interface TaskSuccessContinuation {
    /**
     * Receives a successful task's result and returns a task that has already completed.
     */
    CompletedTask toResponse(Object result);
}
