// Stand-in for the Auth0 Android SDK (com.auth0.android.authentication.AuthenticationAPIClient):
// the client the credentials manager is built with. The stand-in refreshes no tokens, so it
// only keeps the account.
package com.auth0.android.authentication;

import com.auth0.android.Auth0;

public class AuthenticationAPIClient {
    private final Auth0 auth0;

    public AuthenticationAPIClient(Auth0 auth0) {
        this.auth0 = auth0;
    }
}
