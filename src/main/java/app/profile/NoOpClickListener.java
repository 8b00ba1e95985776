/*
 * Click listener that does nothing whatever its mode. Its two shared instances, with modes 0 and
 * 1, can be reused on any view because they hold no other state.
 */
package app.profile;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener noOpCompleteProfile = new NoOpClickListener(0);
    public static final NoOpClickListener noOpForgotPassword = new NoOpClickListener(1);
    public final int mode;

    public NoOpClickListener(int i) {
        mode = i;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                break;
            default:
                break;
        }
    }

}
