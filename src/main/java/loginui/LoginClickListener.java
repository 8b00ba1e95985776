/*
 * Click handler for the login screen whose action is picked by type: 0 navigates to sign up, 1 to
 * forgot password, and any other value opens the system settings screen. Both navigations pass an
 * empty Bundle through the fragment's NavController.
 */
package loginui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.ui.login.LoginFragment;

public final class LoginClickListener implements View.OnClickListener {
    public final int type; // 0 -> sign up, 1 -> forgot password, otherwise -> system settings
    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                NavHostFragment.findNavController(fragment).navigate(R.id.action_loginFragment_to_signUpFragment, new Bundle());
                break;
            case 1:
                NavHostFragment.findNavController(fragment).navigate(R.id.action_loginFragment_to_forgotPasswordFragment, new Bundle());
                break;
            // Covers every type other than 0 and 1, e.g. type 2, by starting the
            // android.settings.SETTINGS intent from the fragment.
            default:
                fragment.startActivity(new Intent("android.settings.SETTINGS"));
                break;
        }
    }
}
