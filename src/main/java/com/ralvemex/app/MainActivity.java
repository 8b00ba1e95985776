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

import app.core.SessionCallback;
import app.core.SessionChecker;

import app.base.MainActivityBase;
import app.base.MainActivityFlagResetter;
import app.base.MainActivityObserver;

import checks.Intrinsics;

import delegates.Lazy;

import internal.Reflection;

import settings.AppSettings;

import splash.SplashScreenImpl;
import splash.SplashScreenImpl31;

import storage.SettingsStore;

import util.NavigationHelper;

public final class MainActivity extends MainActivityBase {
    /**
     * This is the number of milliseconds, 2000, before the posted MainActivityFlagResetter runs
     * when no automatic login is tried.
     */
    public final long splashDelay = 2000L;
    public final Lazy loginViewModel;
    public boolean expired;
    public final static int DEFAULT_VALUE = 0;
    public boolean isActive = true;

    /**
     * The login view model is created on the first getValue call. It uses this activity's
     * ViewModelStore and its default factory.
     */
    public MainActivity() {
        FactoryProvider factoryProvider = new FactoryProvider(this);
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
        super.onCreate(savedInstanceState);
        View decorView = getWindow().getDecorView();
        int uiOptions =  View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);

        // The implementation depends on the API level: 31 and later use SplashScreenImpl31. The
        // splash stays up while MainActivityObserver's condition holds.
        SplashScreenImpl splashScreen = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new SplashScreenImpl31(this) : new SplashScreenImpl(this);
        splashScreen.install();
        splashScreen.setKeepOnScreenCondition(new MainActivityObserver(MainActivity.this));

        setContentView(R.layout.activity_main);

        // A missing extra reads as false. onStart checks the field and then clears it.
        final boolean expired = getIntent().getBooleanExtra("isExpired", false);
        this.expired = expired;

        // ANDROID_ID is the login value. The check below throws if the resolver returns null.
        final String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        final SettingsStore activityHolder = new SettingsStore(this);
        final AppSettings appSettings = new AppSettings(activityHolder);
        final SessionChecker sessionChecker = new SessionChecker(appSettings, new SessionCallback(MainActivity.this, null, 2));

        // Log in with the device id when the session checks pass, otherwise continue after the splash delay
        if (sessionChecker.isSessionValid() && getPreference().isLoggedIn() && !this.expired) {
            LoginViewModel viewModel = (LoginViewModel) loginViewModel.getValue();

            Intrinsics.checkNotNull(deviceId, "deviceId");
            viewModel.loginWithEmail(deviceId);
        } else {
            // With no login attempt, the resetter runs on the main thread after 2000 ms.
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.postDelayed(new MainActivityFlagResetter(MainActivity.this, 0), splashDelay);
        }
        ((LoginViewModel) loginViewModel.getValue()).loginResult.d(this, new MainActivityObserver(MainActivity.this));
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

        // The flag is cleared before navigating. A later onStart, such as coming back to the app,
        // then does not navigate a second time.
        if (expired) {
            expired = false;
            NavigationHelper.findNavController(this, R.id.nav_host_fragment).h();
            NavigationHelper.findNavController(this, R.id.nav_host_fragment).e(R.id.action_welcomeFragment_to_groupSelectionFragment, null);
        }
    }
}
