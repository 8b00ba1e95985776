package com.ralvemex.app.profiles;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.authentication.storage.CredentialsManager;
import com.auth0.android.authentication.storage.SharedPreferencesStorage;
import com.auth0.android.callback.Callback;
import com.auth0.android.provider.WebAuthProvider;
import com.auth0.android.result.Credentials;
import com.ralvemex.app.SimiApp;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import java.util.function.BooleanSupplier;

import app.popup.PreferenceStore;
import stubs.server.StubServer;

/**
 * Starts the replacement server once per test class, before the app (and its Retrofit) is built,
 * and gives each test fresh server data.
 */
public abstract class ProfilesServerTest {
    private static int port;

    @BeforeClass
    public static void startServer() throws Exception {
        port = StubServer.start(0);
        System.setProperty("base_url", "http://127.0.0.1:" + port + "/");
    }

    /** Fresh server data for each test, on the port the application was built with. */
    @Before
    public void restartServer() throws Exception {
        for (int attempt = 0; ; attempt++) {
            try {
                StubServer.start(port);
                return;
            } catch (java.net.BindException e) {
                if (attempt == 100) throw e;
                Thread.sleep(50);
            }
        }
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
        System.clearProperty("base_url");
    }

    /** Signs this device in through the Auth0 stand-in, in group 1. */
    static PreferenceStore signIn(String androidId) {
        SimiApp app = SimiApp.instance;
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        WebAuthProvider.login(new Auth0(app)).start(app, new Callback<Credentials, AuthenticationException>() {
            @Override
            public void onSuccess(Credentials result) {
                new CredentialsManager(new AuthenticationAPIClient(new Auth0(app)), new SharedPreferencesStorage(app)).saveCredentials(result);
            }

            @Override
            public void onFailure(AuthenticationException error) {
                throw error;
            }
        });
        shadowOf(getMainLooper()).idle();
        PreferenceStore prefs = new PreferenceStore(app);
        prefs.preferences.edit().putString(prefs.userGroupIdKey, "1").commit();
        return prefs;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
