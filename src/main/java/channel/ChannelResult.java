package channel;

/**
 * Where the answer to a channel call goes.
 */
public interface ChannelResult {
}
