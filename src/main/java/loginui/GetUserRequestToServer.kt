/*
 * Requests the user from authRepository with the given params, and sets _userResponse to either
 * the server's Resource or an error built from its message. GetUserRequestToServer keeps the
 * params and runs that request when invoked.
 */
package loginui

import app.network.Resource
import com.ralvemex.app.ui.login.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The outcome is delivered only through _userResponse; exceptions are caught, and nothing is
 * returned to the caller.
 */
suspend fun LoginViewModel.getUserRequestToServer(params:HashMap<String,String>){
    try {
        val response = authRepository.repository.getUser(params)
        // Both checks must pass. For example, a SUCCESS reply with null data sets an error that
        // carries response.message.
        if(response.status == Resource.Status.SUCCESS&& response.data!=null){
            _userResponse.value = response
        }else{
            _userResponse.value = Resource.error(response.message ?:"Error Occurred!",null)
        }
    }catch (e:Exception){
        _userResponse.value = Resource.error(e.message ?: "Error Occurred!",null)
    }
}

class GetUserRequestToServer(
    private val vm: LoginViewModel, private val params: HashMap<String, String>, c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.getUserRequestToServer(params)
}
