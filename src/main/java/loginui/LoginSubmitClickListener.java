/*
 * Validates the sign-in form on a tap and starts the Firebase sign-in in the view model's scope.
 * The checks run in a fixed order and only the first failing one reports, so with no network and
 * an empty email only the network message appears. Failed connection and email checks go to
 * userState as status 2 with a message; an empty password instead marks the password field. When
 * all checks pass, status 3 goes to userState before the coroutine starts.
 */
package loginui;

import android.util.Patterns;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.ralvemex.app.ui.login.LoginFragment;
import com.ralvemex.app.ui.login.LoginViewModel;

import app.network.Resource;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Sign-in button of the login screen: checks both fields, then signs in through Firebase. Every
 * outcome goes to userState (LoginStateObserver 0).
 */
public final class LoginSubmitClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    /**
     * Keeps the fragment rather than its views, so the view model and the binding are read again
     * on each tap.
     */
    public LoginSubmitClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        LoginViewModel viewModel = fragment.getViewModel();
        String email = String.valueOf(fragment.mBinding.etEmail.getText());
        String password = String.valueOf(fragment.mBinding.etPassword.getText());
        if (!viewModel.networkHelper.isConnected()) {
            viewModel.userState.setValue(new Resource<>(2, null, "Network is down.\nPlease check\nyour INTERNET connection!"));
        } else if (email.length() == 0) {
            viewModel.userState.setValue(new Resource<>(2, null, "Email field is required."));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            viewModel.userState.setValue(new Resource<>(2, null, "Invalid Email Address."));
        } else if (password.length() == 0) {
            fragment.mBinding.passwordLayout.setError("Password is required.");
            fragment.mBinding.passwordLayout.requestFocus();
        } else {
            viewModel.userState.setValue(new Resource<>(3, null, null));
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new SignInAction(viewModel, fragment.requireActivity(), email, password, null));
        }
    }
}
