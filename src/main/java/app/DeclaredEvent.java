package app;

/**
 * The event type whose presence in the allowed set lets a gated publisher publish.
 */
public final class DeclaredEvent {
}
