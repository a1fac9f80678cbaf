package android.support.v4.media.session;

import tasks.CompletedTask;

public final class a_2 {
    /**
     * A task already completed with the given result.
     */
    public static CompletedTask w(Object result) {
        return new CompletedTask(result, null);
    }
}
