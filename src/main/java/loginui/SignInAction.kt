/*
 * Runs inside viewModelScope, started by the sign-in button: getFireBaseResult wraps the token
 * fetch for the given email and password, and its result replaces userState's value.
 */
package loginui

import android.app.Activity
import app.firebase.TokenFetchCoroutine
import com.google.firebase.auth.FirebaseUser
import com.ralvemex.app.ui.login.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlin.coroutines.Continuation

/**
 * Legacy login: signs in through Firebase; the outcome goes to userState.
 */
class SignInAction(
    private val vm: LoginViewModel, private val activity: Activity, private val email: String,
    private val password: String, c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Assigning value instead of posting it relies on viewModelScope resuming on the main thread
     * once the call returns.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val dataSource = vm.authRepository.viewModel
        @Suppress("UNCHECKED_CAST")
        vm.userState.value = dataSource.getFireBaseResult<FirebaseUser> {
            TokenFetchCoroutine(dataSource, activity, email, password, true).invoke() as Deferred<FirebaseUser?>
        }
    }
}
