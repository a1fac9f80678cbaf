package channel;

/**
 * A method call that arrived over the plugin channel.
 */
public final class ChannelCall {
    /**
     * The name of the method called over the channel.
     */
    public final String method;

    public ChannelCall(String method) {
        this.method = method;
    }
}
