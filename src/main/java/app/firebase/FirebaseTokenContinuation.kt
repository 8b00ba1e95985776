/*
 * Requests the Firebase Cloud Messaging registration token and suspends until TokenCallback, which
 * is handed the continuation, completes it. FirebaseTokenContinuation exposes this as a suspend
 * block over a CoroutineScope that yields a String.
 */
package app.firebase

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun getFirebaseToken(dataSource: SharedViewModel) = suspendCoroutine { continuation ->
    val helper = dataSource.helper
    helper.auth = FirebaseAuth.getInstance()

    FirebaseMessaging.getInstance().token.addOnCompleteListener(TokenCallback<String>(continuation))
}

class FirebaseTokenContinuation(
    private val dataSource: SharedViewModel, c: Continuation<*>? = null
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope) = getFirebaseToken(dataSource)
}
