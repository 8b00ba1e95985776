/*
 * Signs a user in, or registers them, with email and password through FirebaseAuth, suspending
 * until AuthResultListener resumes with the user or an error. The auth instance is stored on the
 * shared helper first because the listener reads currentUser from that same helper.
 */
package app.firebase

import android.app.Activity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend  fun authenticateUser(dataSource: SharedViewModel, activity: Activity, email: String, password: String,  login: Boolean): FirebaseUser {
    val helper = dataSource.helper

    helper.auth = FirebaseAuth.getInstance()
    return suspendCoroutine { continuation ->
    val task = if (login) {
        helper.auth.signInWithEmailAndPassword(email, password)
    } else {
        helper.auth.createUserWithEmailAndPassword(email, password)
    }
    // The listener is not tied to the activity, so it still runs if the activity stops first.
    task.addOnCompleteListener(AuthResultListener(helper, continuation, activity))

    }

}

/**
 * Wraps authenticateUser as a suspend block over a CoroutineScope, yielding the FirebaseUser.
 */
class AuthenticateUserContinuation(
    private val dataSource: SharedViewModel, private val activity: Activity, private val email: String,
    private val password: String, private val login: Boolean, c: Continuation<*>?
) : suspend (CoroutineScope) -> FirebaseUser {
    override suspend fun invoke(scope: CoroutineScope) = authenticateUser(dataSource, activity, email, password, login)
}
