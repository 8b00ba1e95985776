/*
 * Launch screen that shows the splash and decides whether a stored session can log in
 * automatically. The constructor prepares a lazily created LoginViewModel. onCreate installs the
 * splash and reads the isExpired extra. It then checks stored credentials and either starts a
 * login with the device id or schedules a delayed step, and finally observes the login response.
 * onStart consumes the expired flag by navigating to group selection, and the window is kept
 * immersive with back presses swallowed.
 */
package com.ralvemex.app;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.ui.login.LoginViewModel;

import com.auth0.android.authentication.storage.SharedPreferencesStorage;
import com.auth0.android.authentication.storage.CredentialsManager;

import app.base.MainActivityBase;
import app.base.MainActivityFlagResetter;
import app.base.MainActivityObserver;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import kotlin.jvm.internal.Reflection;

import com.auth0.android.authentication.AuthenticationAPIClient;

import androidx.core.splashscreen.SplashScreen;

import com.auth0.android.Auth0;

import androidx.navigation.Navigation;

public final class MainActivity extends MainActivityBase {
    /**
     * Milliseconds before the delayed step runs when no automatic login happens.
     */
    public final long splashDelay = 2000L;
    public final Lazy loginViewModel;
    public boolean expired;
    public final static int CLASS_MARKER = 0;
    public boolean actionPending = true;

    public MainActivity() {
        FactoryProvider factoryProvider = new FactoryProvider(this);
        // The view model is resolved on the first getValue, not here. The activity's
        // ViewModelStore cannot be read before the activity is attached, so both providers must
        // first be invoked from onCreate onwards.
        loginViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(LoginViewModel.class), new ViewStoreProvider(this), factoryProvider);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        int orientationType = getResources().getInteger(R.integer.orientation_type);
        switch (orientationType) {
            case 0:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case 1:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case 2:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                break;
        }
        // Before super.onCreate, so that the window takes the app theme and its background.
        SplashScreen splashScreen = SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        View decorView = getWindow().getDecorView();
        int uiOptions =  View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);

        // androidx's SplashScreen.installSplashScreen installs it for every API level. The
        // splash stays up while MainActivityObserver's condition holds.
        splashScreen.setKeepOnScreenCondition(new MainActivityObserver(MainActivity.this));

        setContentView(R.layout.activity_main);

        // Copied into the field so onStart can react to it; a missing extra counts as not expired.
        final boolean expired = getIntent().getBooleanExtra("isExpired", false);
        this.expired = expired;

        final String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        final Auth0 activityHolder = new Auth0(this);
        final AuthenticationAPIClient appSettings = new AuthenticationAPIClient(activityHolder);
        final CredentialsManager sessionChecker = new CredentialsManager(appSettings, new SharedPreferencesStorage(MainActivity.this));

        // Log in with the device id when the session checks pass, otherwise continue after the splash delay
        if (sessionChecker.hasValidCredentials() && getPreference().isLoggedIn() && !this.expired) {
            LoginViewModel viewModel = (LoginViewModel) loginViewModel.getValue();

            // Throws NullPointerException if the system returns no ANDROID_ID.
            Intrinsics.checkNotNull(deviceId, "deviceId");
            viewModel.loginWithEmail(deviceId);
        } else {
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            // Posted to the main looper, so the step runs on the UI thread 2000 ms later.
            mainHandler.postDelayed(new MainActivityFlagResetter(MainActivity.this, 0), splashDelay);
        }
        ((LoginViewModel) loginViewModel.getValue()).loginResponse.observe(this, new MainActivityObserver(MainActivity.this));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onStart() {
        super.onStart();

        // The flag is cleared before navigating so that a later onStart, such as a return from the
        // background, does not navigate again. onStart follows onCreate's setContentView, so the
        // nav host exists by then.
        if (expired) {
            expired = false;
            Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.action_welcomeFragment_to_groupSelectionFragment, null);
        }
    }
}
