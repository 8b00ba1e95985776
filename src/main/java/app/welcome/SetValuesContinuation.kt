/*
 * Gets the Firebase token from the view model, keeps it in pendingQuery and saves it under
 * fcmTokenKey in the fragment's preferences. SetValuesContinuation only runs setValues.
 */
package app.welcome

import android.util.Log
import com.ralvemex.app.ui.welcome.WelcomeFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun WelcomeFragment.setValues() {
    pendingQuery = viewModel.getFirebaseToken()
    // The string template writes the text "null" if the token is null.
    myPreference.preferences.edit().putString(myPreference.fcmTokenKey, "$pendingQuery").apply()
    Log.e("token", "Thread token updated")
}

class SetValuesContinuation(
    private val fragment: WelcomeFragment, c: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.setValues()
}
