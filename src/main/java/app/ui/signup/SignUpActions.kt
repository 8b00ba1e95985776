/*
 * Two suspend actions, each a function of a CoroutineScope that ignores the scope and writes its
 * outcome into one value field of SignUpViewModel: CreateAccountAction runs TokenFetchCoroutine
 * with the email and password, and RegisterAction calls createUser on the repository.
 */
package app.ui.signup

import android.app.Activity
import app.firebase.TokenFetchCoroutine
import app.network.Resource
import com.google.firebase.auth.FirebaseUser
import com.ralvemex.app.ui.sign_up.SignUpViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlin.coroutines.Continuation

/**
 * Creates the Firebase account; the outcome goes to mutableErrorState.
 */
class CreateAccountAction(
    private val vm: SignUpViewModel, private val activity: Activity, private val email: String,
    private val password: String, c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dataSource = vm.authRepository3.viewModel
        // The cast below targets a generic type, which erasure leaves unchecked at runtime.
        @Suppress("UNCHECKED_CAST")
        val result = dataSource.getFireBaseResult<FirebaseUser> {
            TokenFetchCoroutine(dataSource, activity, email, password, false).invoke() as Deferred<FirebaseUser?>
        }
        // The result is wrapped and stored whatever it holds; no success check is made here.
        vm.mutableErrorState.value = popup.Resource(result)
    }
}

/**
 * Sends the new user's name and email to POST user; the outcome goes to mutableNavigation.
 */
class RegisterAction(
    private val vm: SignUpViewModel, private val headers: HashMap<String, String>,
    private val body: HashMap<String, String>, c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val repository = vm.authRepository3.repository
            val result = repository.createUser(headers, body)
            // Success needs both a SUCCESS status and non-null data, so a SUCCESS with null data
            // is reported as an error.
            if (result.status == Resource.Status.SUCCESS && result.data != null) {
                vm.mutableNavigation.value = result
            } else {
                // A missing message falls back to the fixed text.
                vm.mutableNavigation.value = Resource.error(result.message ?: "Error Occurred!", null)
            }
        } catch (e: Exception) {
            // An Exception thrown by createUser also ends as an error value, so the screen gets an
            // answer for thrown exceptions too.
            vm.mutableNavigation.value = Resource.error(e.message ?: "Error Occurred!", null)
        }
    }
}
