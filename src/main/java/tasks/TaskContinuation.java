package tasks;

import java.io.IOException;

/**
 * Runs when a task completes, successfully or not, and maps it to a value.
 */
public interface TaskContinuation {
    /**
     * Also runs for failed tasks, so check isSuccessful before reading the result.
     */
    Object fetchBundle(TaskHandle task) throws IOException;
}
