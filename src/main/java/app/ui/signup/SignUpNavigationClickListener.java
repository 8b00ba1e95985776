/*
 * Handles clicks on sign-up navigation controls, and the kind given to the constructor picks the
 * action. Kind 0 opens the system settings screen through the standard settings intent action. Any
 * other kind moves to the login screen through the navigation graph.
 */
package app.ui.signup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;
import com.simiconnect.similauncher.R;
import com.ralvemex.app.ui.sign_up.SignUpFragment;

public final class SignUpNavigationClickListener implements View.OnClickListener {
    /**
     * 0 opens system settings; any other value navigates to login.
     */
    public final int kind;
    public final SignUpFragment fragment;

    public SignUpNavigationClickListener(SignUpFragment signUpFragment, int i) {
        this.kind = i;
        this.fragment = signUpFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Opens the system settings screen.
                Fragment hostFragment = this.fragment;
                int initialState = SignUpFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(hostFragment, "this$0");
                hostFragment.startActivity(new Intent("android.settings.SETTINGS"));
                return;
            }
            default: {
                SignUpFragment signUpFragment = this.fragment;
                int initialState = SignUpFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(signUpFragment, "this$0");
                // Navigates through the signUp-to-login graph action with an empty Bundle.
                // findNavController throws IllegalStateException if the fragment is not inside a
                // navigation host.
                NavHostFragment.findNavController(signUpFragment).navigate(R.id.action_signUpFragment_to_loginFragment, new Bundle());
            }
        }
    }
}
