package com.ralvemex.app.accounts;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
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

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** The accounts tests' replacement server (fresh each test, behind a recording proxy) and sign-in. */
public abstract class AccountsServerTest {
    static RecordingProxy proxy;
    SimiApp app;

    @BeforeClass
    public static void startServer() throws IOException {
        proxy = new RecordingProxy(StubServer.start(0));
        System.setProperty("base_url", "http://127.0.0.1:" + proxy.port() + "/");
    }

    @AfterClass
    public static void stopServer() {
        proxy.stop();
        StubServer.stop();
        System.clearProperty("base_url");
    }

    @Before
    public void setUp() throws IOException {
        proxy.target = StubServer.start(0);
        proxy.requests.clear();
        app = SimiApp.instance;
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "hall-tablet-0001");
    }

    @After
    public void tearDown() {
        System.clearProperty("auth0.access_token");
        System.clearProperty("stubs.dir");
    }

    /** Signs in through the Auth0 stand-in as the seeded account of this token and keeps the credentials as the app does. */
    void signIn(String accessToken) {
        System.setProperty("auth0.access_token", accessToken);
        WebAuthProvider.login(new Auth0(app)).start(app, new Callback<Credentials, AuthenticationException>() {
            @Override
            public void onSuccess(Credentials result) {
                new CredentialsManager(new AuthenticationAPIClient(new Auth0(app)), new SharedPreferencesStorage(app)).saveCredentials(result);
            }

            @Override
            public void onFailure(AuthenticationException error) {
                throw new AssertionError(error);
            }
        });
        idle();
    }

    void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setDefaultNetworkActive(false);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Retrofit answers on an OkHttp thread; the results arrive through the main looper. */
    static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
