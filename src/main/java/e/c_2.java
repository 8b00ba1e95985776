package e;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The view lookup under the name the fragments call it by; hands on to ViewBindings.
 */
public final class c_2 {
    private c_2() {
    }

    public static <T extends View> T e(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
