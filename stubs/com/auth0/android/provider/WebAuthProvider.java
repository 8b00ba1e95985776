// Stand-in for the Auth0 Android SDK (com.auth0.android.provider.WebAuthProvider): browser sign-in.
// No browser opens: start() answers on the main thread with the credentials of the account set in
// the stub settings (stubs/stub-settings.properties), or with the configured failure.
package com.auth0.android.provider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.callback.Callback;
import com.auth0.android.result.Credentials;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import stubs.StubSettings;

public final class WebAuthProvider {
    public static final WebAuthProvider a = new WebAuthProvider();
    public static final String b = "WebAuthProvider";
    /** The logout in progress, if any. */
    public static LogoutManager c;

    private WebAuthProvider() {
    }

    public static Builder login(Auth0 account) {
        return new Builder(account);
    }

    public static final class Builder {
        private final Auth0 account;
        private final Map<String, String> parameters = new HashMap<>();
        private String scheme = "https";
        private String scope = "openid profile email";

        Builder(Auth0 account) {
            this.account = account;
        }

        public Builder withParameters(Map<String, ?> parameters) {
            for (Map.Entry<String, ?> entry : parameters.entrySet()) {
                if (entry.getValue() != null) {
                    this.parameters.put(entry.getKey(), entry.getValue().toString());
                }
            }
            return this;
        }

        public Builder withScheme(String scheme) {
            this.scheme = scheme;
            return this;
        }

        public Builder withScope(String scope) {
            this.scope = scope;
            return this;
        }

        /**
         * Context, scheme and extra parameters go unused and no browser opens, whereas the real
         * SDK opens the authorize page with the parameters and a redirect URL built from the
         * scheme.
         */
        public void start(Context context, Callback<Credentials, AuthenticationException> callback) {
            Handler main = new Handler(Looper.getMainLooper());
            String failure = StubSettings.get("auth0.failure");
            String accessToken = StubSettings.get("auth0.access_token");
            if (failure != null && !failure.isEmpty()) {
                main.post(() -> callback.onFailure(new AuthenticationException(failure, "The sign-in failed.")));
                return;
            }
            if (account == null || accessToken == null || accessToken.isEmpty()) {
                main.post(() -> callback.onFailure(new AuthenticationException("a0.invalid_configuration", "No account is configured for sign-in.")));
                return;
            }
            String expiresIn = StubSettings.get("auth0.expires_in");
            long seconds = expiresIn == null || expiresIn.isEmpty() ? 86400L : Long.parseLong(expiresIn.trim());
            // The refresh token is always null here, even with offline_access in the scope.
            Credentials credentials = new Credentials(StubSettings.get("auth0.id_token"), accessToken, "Bearer", null,
                    new Date(System.currentTimeMillis() + seconds * 1000L), scope);
            main.post(() -> callback.onSuccess(credentials));
        }
    }
}
