package plugin;

import channel.ChannelResult;

/**
 * The reply to a channel call; the channel's host implements it.
 */
public interface ChannelReply extends ChannelResult {
    void success(Object result);

    /**
     * Answers a call whose method has no handler; it carries no result.
     */
    void notImplemented();
}
