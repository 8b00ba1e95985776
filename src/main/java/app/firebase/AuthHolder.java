/*
 * Holds a FirebaseAuth that is set from outside. getAuth returns it, or throws
 * UninitializedPropertyAccessException naming "auth" while it is still null.
 */
package app.firebase;

import com.google.firebase.auth.FirebaseAuth;

import kotlin.jvm.internal.Intrinsics;

public final class AuthHolder {
    public FirebaseAuth auth;

    public final FirebaseAuth getAuth() {
        FirebaseAuth firebaseAuth = this.auth;
        if (firebaseAuth != null) {
            return firebaseAuth;
        }
        Intrinsics.throwUninitializedPropertyAccessException("auth");
        return null;
    }
}
