// Stand-in for Firebase Auth (com.google.firebase.auth.AuthResult), which is not served here: the
// result of an email/password sign-in or account creation.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
