package app.welcome;

import com.ralvemex.app.ui.welcome.WelcomeFragment;

import app.auth.LoginResult;
import app.core.DeviceInfoProvider;
import app.core.SaveSettingsUseCase;
import app.exception.BaseException;
import app.exception.SettingsStorage;
import app.login.LoginCallback;
import app.popup.AppUtils;
import app.settings.AppSettings;
import app.settings.SettingsError;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callback to handle successful or failed login responses for the welcome screen.
 */
public final class WelcomeLoginCallback implements LoginCallback {
    public final WelcomeFragment fragment;

    public WelcomeLoginCallback(WelcomeFragment welcomeFragment) {
        this.fragment = welcomeFragment;
    }

    @Override
    public void onSuccess(Object result) {
        // Throws if the result is not a LoginResult; a null result fails the check that follows.
        LoginResult loginResult2 = (LoginResult) result;
        Intrinsics.checkNotNullParameter(loginResult2, "result");
        // The result is persisted first, and only then is the view model asked to refresh.
        new SaveSettingsUseCase(new AppSettings(new SettingsStorage(this.fragment.z0())), new DeviceInfoProvider(this.fragment.z0(), null, 2)).execute(loginResult2);
        this.fragment.getViewModel().refresh();
    }

    @Override
    public void onError(BaseException exception) {
        // The cast throws for any other BaseException subtype. On failure this path only closes
        // the dialog and shows no message.
        SettingsError error = (SettingsError) exception;
        AppUtils.INSTANCE.dismissDialog();
    }
}
