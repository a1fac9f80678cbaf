package messaging;

/**
 * Sends the plugin's messages to its host.
 */
public interface Messenger {
}
