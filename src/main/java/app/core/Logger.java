package app.core;

import android.util.Log;

/**
 * Debug log of a labelled value.
 */
public final class Logger {
    private Logger() {
    }

    public static void logMessage(String prefix, Object value, String tag) {
        Log.d(tag, prefix + value);
    }
}
