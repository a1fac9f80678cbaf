package messaging;

/**
 * Shared state of the messaging RPCs.
 */
public final class RpcState {
    /** Counts the RPCs made. */
    public static int counter;
}
