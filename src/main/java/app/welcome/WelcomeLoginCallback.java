/*
 * Receives the result of a login request for WelcomeFragment. On success it stores the returned
 * credentials and then asks the view model to check the device's status, which continues the
 * welcome flow.
 */
package app.welcome;

import com.ralvemex.app.ui.welcome.WelcomeFragment;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.authentication.storage.CredentialsManager;
import com.auth0.android.authentication.storage.SharedPreferencesStorage;
import com.auth0.android.callback.Callback;
import com.auth0.android.result.Credentials;
import app.popup.AppUtils;

import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callback to handle successful or failed login responses for the welcome screen.
 */
public final class WelcomeLoginCallback implements Callback<Credentials, AuthenticationException> {
    public final WelcomeFragment fragment;

    public WelcomeLoginCallback(WelcomeFragment welcomeFragment) {
        this.fragment = welcomeFragment;
    }

    @Override
    public void onSuccess(Credentials result) {
        Credentials loginResult2 = (Credentials) result;
        Intrinsics.checkNotNullParameter(loginResult2, "result");
        // Builds a new Auth0 client and a SharedPreferences-backed CredentialsManager on each
        // success. requireContext throws if the fragment detached before the response arrived.
        new CredentialsManager(new AuthenticationAPIClient(new Auth0(this.fragment.requireContext())), new SharedPreferencesStorage(this.fragment.requireContext())).saveCredentials(loginResult2);
        // The progress dialog is not dismissed here, so it stays up while the device-status
        // request runs.
        this.fragment.getViewModel().fetchDeviceStatus();
    }

    @Override
    public void onFailure(AuthenticationException exception) {
        // The cast throws for any other BaseException subtype. On failure this path closes
        // the dialog and shows the error description.
        AuthenticationException error = (AuthenticationException) exception;
        // Dismissing first means the dialog is gone even if the toast then fails because the
        // fragment has detached.
        AppUtils.INSTANCE.dismissDialog();
        Toast.makeText(this.fragment.requireContext(), error.getDescription(), Toast.LENGTH_LONG).show();
    }
}
