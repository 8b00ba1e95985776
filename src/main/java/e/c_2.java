package e;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Child lookup for the hand-written view bindings; hands on to androidx.viewbinding.ViewBindings.
 */
public final class c_2 {
    private c_2() {
    }

    public static <T extends View> T e(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
