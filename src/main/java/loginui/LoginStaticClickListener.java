package loginui;

import android.view.View;

/**
 * Stateless click on the login screen's heading; it does nothing.
 */
public final class LoginStaticClickListener implements View.OnClickListener {
    public static final LoginStaticClickListener INSTANCE = new LoginStaticClickListener();

    private LoginStaticClickListener() {
    }

    @Override
    public void onClick(View view) {
    }
}
