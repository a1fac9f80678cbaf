package android.support.v4.media.session;

import tasks.CompletedTask;

public final class a_2 {
    /**
     * The initial capacity of a hash map that holds {@code size} entries without growing.
     */
    public static int J(int size) {
        if (size < 3) {
            return size + 1;
        }
        return size < (1 << 30) ? (int) (size / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }

    /**
     * A task already completed with the given result.
     */
    public static CompletedTask w(Object result) {
        return new CompletedTask(result, null);
    }
}
