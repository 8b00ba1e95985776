package viewbinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Hands on to androidx.viewbinding.ViewBindings.
 */
public final class ViewFinder {
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
