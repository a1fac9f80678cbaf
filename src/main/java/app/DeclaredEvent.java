package app;

import events.Event;

/**
 * An event type that a gated publisher's allowed set can declare.
 */
public final class DeclaredEvent implements Event {
}
