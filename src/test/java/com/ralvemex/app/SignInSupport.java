package com.ralvemex.app;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.authentication.storage.CredentialsManager;
import com.auth0.android.authentication.storage.SharedPreferencesStorage;
import com.auth0.android.callback.Callback;
import com.auth0.android.provider.WebAuthProvider;
import com.auth0.android.result.Credentials;
import com.google.gson.JsonObject;

import java.io.IOException;

import stubs.server.StubServer;

/** Starts the replacement server for the tests; signs in through the Auth0 stand-in and keeps the credentials as the app keeps them. */
public final class SignInSupport {
    private SignInSupport() {}

    /**
     * StubServer.start(port) (fresh state from the seed, in which no group is paid), then the tests'
     * own set-up: Home and Neighbours get an active subscription, Office stays inactive.
     */
    public static int startServer(int port) throws IOException {
        int started = StubServer.start(port);
        for (JsonObject group : StubServer.groups()) {
            if (!group.get("name").getAsString().equals("Office")) {
                group.getAsJsonObject("subscription").addProperty("isActive", true);
            }
        }
        return started;
    }

    public static CredentialsManager signIn(Context app) {
        Auth0 account = new Auth0(app);
        CredentialsManager manager = new CredentialsManager(new AuthenticationAPIClient(account), new SharedPreferencesStorage(app));
        WebAuthProvider.login(account).start(app, new Callback<Credentials, AuthenticationException>() {
            @Override
            public void onSuccess(Credentials result) {
                manager.saveCredentials(result);
            }

            @Override
            public void onFailure(AuthenticationException error) {
                throw new AssertionError(error);
            }
        });
        shadowOf(getMainLooper()).idle();
        return manager;
    }
}
