package shared;

import di.core.DependencyException;

/**
 * Merged lambda class of the shared factories; the kind names the lambda it stands for.
 */
public final class SharedLambda {
    public final int kind;

    public SharedLambda(int kind) {
        this.kind = kind;
    }

    /**
     * Throws a DependencyException whose message is prefix, subject and suffix joined.
     */
    public static void fail(Object subject, String suffix, String prefix) {
        // Parameters arrive as subject, suffix, prefix, but the message reads prefix, subject,
        // suffix. A null part appears as "null".
        throw new DependencyException(prefix + subject + suffix);
    }
}
