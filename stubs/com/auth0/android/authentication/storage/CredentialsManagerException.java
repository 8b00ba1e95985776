// Stand-in for the Auth0 Android SDK
// (com.auth0.android.authentication.storage.CredentialsManagerException): no usable credentials.
package com.auth0.android.authentication.storage;

import com.auth0.android.Auth0Exception;

public class CredentialsManagerException extends Auth0Exception {
    public CredentialsManagerException(String message) {
        super(message);
    }
}
