/*
 * Turns a Play services Task that yields the messaging registration token into a Kotlin
 * continuation result. Once the task succeeds, onComplete resumes the stored continuation with the
 * token string.
 */
package app.firebase;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class TokenCallback<TResult> implements OnCompleteListener<String> {
    public final Continuation<String> continuation;

    public TokenCallback(Continuation<? super String> continuation) {
        this.continuation = (Continuation<String>) continuation;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task<String> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        // On failure, the task's exception is logged under the tag "token" and the method returns
        // at once.
        if (!task.isSuccessful()) {
            Log.e("token", "Fetching FCM registration token failed", task.getException());
            return;
        }
        String token = task.getResult().toString();
        this.continuation.resumeWith(token);
        Log.e("token: ", "sendRegistrationTokenToServer()");
    }
}
