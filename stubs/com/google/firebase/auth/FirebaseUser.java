// Stand-in for Firebase Auth (com.google.firebase.auth.FirebaseUser): an account of the Firebase
// Auth stand-in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseUser {
    private final String uid;
    private final String email;
    final String password;
    private String idToken = UUID.randomUUID().toString();

    FirebaseUser(String uid, String email, String password) {
        this.uid = uid;
        this.email = email;
        this.password = password;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    /** forceRefresh hands out a new token. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        if (forceRefresh) {
            idToken = UUID.randomUUID().toString();
        }
        return Tasks.forResult(new GetTokenResult(idToken));
    }
}
