// Stand-in for the Auth0 Android SDK
// (com.auth0.android.authentication.storage.CredentialsManager): keeps the credentials of the last
// sign-in with their expiry. Credentials count as valid only after saveCredentials and until they
// expire; the stand-in refreshes nothing, so expired credentials mean a new sign-in.
package com.auth0.android.authentication.storage;

import com.auth0.android.authentication.AuthenticationAPIClient;
import com.auth0.android.callback.Callback;
import com.auth0.android.result.Credentials;

import java.util.Date;

public class CredentialsManager {
    private static final String KEY_ACCESS_TOKEN = "com.auth0.access_token";
    private static final String KEY_ID_TOKEN = "com.auth0.id_token";
    private static final String KEY_REFRESH_TOKEN = "com.auth0.refresh_token";
    private static final String KEY_TOKEN_TYPE = "com.auth0.token_type";
    private static final String KEY_EXPIRES_AT = "com.auth0.expires_at";
    private static final String KEY_SCOPE = "com.auth0.scope";

    private final AuthenticationAPIClient client;
    private final SharedPreferencesStorage storage;

    public CredentialsManager(AuthenticationAPIClient client, SharedPreferencesStorage storage) {
        this.client = client;
        this.storage = storage;
    }

    public void saveCredentials(Credentials credentials) {
        if (isEmpty(credentials.getAccessToken()) && isEmpty(credentials.getIdToken())) {
            throw new CredentialsManagerException("Credentials must have a valid access_token or id_token value.");
        }
        storage.store(KEY_ACCESS_TOKEN, credentials.getAccessToken());
        storage.store(KEY_ID_TOKEN, credentials.getIdToken());
        storage.store(KEY_REFRESH_TOKEN, credentials.getRefreshToken());
        storage.store(KEY_TOKEN_TYPE, credentials.getType());
        storage.store(KEY_EXPIRES_AT, credentials.getExpiresAt() == null ? null : credentials.getExpiresAt().getTime());
        storage.store(KEY_SCOPE, credentials.getScope());
    }

    /** Answers at once, on the calling thread. */
    public void getCredentials(Callback<Credentials, CredentialsManagerException> callback) {
        if (!hasValidCredentials()) {
            callback.onFailure(new CredentialsManagerException("No Credentials were previously set."));
            return;
        }
        callback.onSuccess(new Credentials(
                storage.retrieveString(KEY_ID_TOKEN),
                storage.retrieveString(KEY_ACCESS_TOKEN),
                storage.retrieveString(KEY_TOKEN_TYPE),
                storage.retrieveString(KEY_REFRESH_TOKEN),
                new Date(storage.retrieveLong(KEY_EXPIRES_AT)),
                storage.retrieveString(KEY_SCOPE)));
    }

    /**
     * Unlike the Auth0 SDK, which still counts expired credentials as valid while a refresh token
     * is stored, this stub never reads the refresh token here, so only an expiry later than now
     * makes them valid.
     */
    public boolean hasValidCredentials() {
        String accessToken = storage.retrieveString(KEY_ACCESS_TOKEN);
        String idToken = storage.retrieveString(KEY_ID_TOKEN);
        Long expiresAt = storage.retrieveLong(KEY_EXPIRES_AT);
        if (isEmpty(accessToken) && isEmpty(idToken) || expiresAt == null) {
            return false;
        }
        return expiresAt > System.currentTimeMillis();
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
