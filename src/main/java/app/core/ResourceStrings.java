/*
 * Builds a toast with Toast.makeText, message first and context second, and returns it unshown;
 * the caller must call show().
 */
package app.core;

import android.content.Context;
import android.widget.Toast;

/**
 * Builds a toast of a text.
 */
public final class ResourceStrings {
    private ResourceStrings() {
    }

    public static Toast makeToast(CharSequence message, Context context, int duration) {
        return Toast.makeText(context, message, duration);
    }
}
