/*
 * Completion callback that connects a Firebase auth task to a suspended coroutine. On success it
 * resumes with the current user read from the holder's auth; on failure it shows a short toast on
 * the given activity and resumes with an error.
 */
package app.firebase

import android.app.Activity
import android.util.Log
import android.widget.Toast
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseUser
import kotlin.coroutines.Continuation

class AuthResultListener<TResult> (private val provider: AuthHolder ,private val continuation: Continuation<FirebaseUser>,private val activity: Activity): OnCompleteListener<TResult> {

    override fun onComplete(task: Task<TResult>) {
        if (task.isSuccessful) {
            // Sign in success, resume with the signed-in user
            Log.d("**********", "createUserWithEmail:success")
            val user = provider.auth.currentUser
            continuation.resumeWith(Result.success(user as FirebaseUser))
        } else {
            // If sign in fails, display a message to the user.
            Log.d("**********", "Auth Failed")
            Toast.makeText(
                    activity,
                    "Authentication failed.",
                    Toast.LENGTH_SHORT
            ).show()
            // Falls back to a generic exception when the task reports none, so the caller always
            // receives a failure to throw.
            continuation.resumeWith(Result.failure(task.exception ?: Exception("Authentication failed.")))


        }
    }
}
