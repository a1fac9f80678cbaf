package logging;

import android.util.Log;

/**
 * Logs formatted debug messages under a tag.
 */
public class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void log(String format, Object[] args) {
        // args fill the format; too few for its specifiers throws an IllegalFormatException.
        Log.d(tag, String.format(format, args));
    }
}
