package input;

import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

/**
 * Wraps an input connection so edits can be grouped in batch edits on it.
 */
public class BatchEditConnection extends InputConnectionWrapper {
    public BatchEditConnection(InputConnection target) {
        // true lets the wrapped connection be replaced later through setTarget.
        super(target, true);
    }
}
