/*
 * Hilt entry point that supplies a SignUpFragment with its dependencies.
 */
package app.ui.signup;

import com.ralvemex.app.ui.sign_up.SignUpFragment;

public interface SignUpFragmentInjector {
    public void inject(SignUpFragment fragment);
}
