package messaging;

import android.content.Intent;

/**
 * A notification delivered with its intent.
 */
public final class NotificationEvent {
    public final Intent intent;

    public NotificationEvent(Intent intent) {
        // Keeps the given intent itself; readers get the same instance back.
        this.intent = intent;
    }
}
