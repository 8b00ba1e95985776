package app.firebase

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.suspendCoroutine

suspend fun getFirebaseToken(dataSource: FirebaseDataSource) = suspendCoroutine { continuation ->
    val helper = dataSource.helper
    // Resets helper.auth to the shared FirebaseAuth instance, as authenticateUser does.
    helper.auth = FirebaseAuth.getInstance()

    FirebaseMessaging.getInstance().token.addOnCompleteListener(TokenCallback(continuation))
}
