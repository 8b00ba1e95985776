// Stand-in for the Auth0 Android SDK (com.auth0.android.authentication.AuthenticationException):
// a sign-in or sign-out error with its code (e.g. a0.browser_not_available) and description.
package com.auth0.android.authentication;

import com.auth0.android.Auth0Exception;

public class AuthenticationException extends Auth0Exception {
    private final String code;
    private final String description;

    public AuthenticationException(String code, String description) {
        super(description);
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
