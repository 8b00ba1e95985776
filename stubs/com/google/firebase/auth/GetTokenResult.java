// Stand-in for Firebase Auth (com.google.firebase.auth.GetTokenResult): a user's ID token.
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
