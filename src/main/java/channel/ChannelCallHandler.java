package channel;

/**
 * Handles the method calls of a plugin channel.
 */
public interface ChannelCallHandler {
    /**
     * The answer, if there is one, goes through result.
     */
    void onMethodCall(ChannelCall call, ChannelResult result);
}
