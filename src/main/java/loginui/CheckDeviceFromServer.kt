/*
 * Checks the device with the server using params and token, and publishes the result on
 * _loginResponse instead of returning it. CheckDeviceFromServer holds those arguments so the call
 * can run later as a suspend block.
 */
package loginui

import app.network.Resource
import com.ralvemex.app.ui.login.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun LoginViewModel.checkDeviceFromServer(params:HashMap<String,String>,token: String){
    try {
        val response = deviceInfo.apiService.checkDevice(params, token = token)
        // A SUCCESS reply whose data is null still counts as a failure.
        if(response.status == Resource.Status.SUCCESS &&response.data!=null){
            _loginResponse.value = response
        }else{
            _loginResponse.value = Resource.error(response.message ?:"Error Occurred!",null)
        }
    }catch (e:Exception){
        _loginResponse.value = Resource.error(e.message ?:"Error Occurred!",null)
    }
}

class CheckDeviceFromServer(
    private val vm: LoginViewModel, private val params: HashMap<String, String>,
    private val token: String, c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.checkDeviceFromServer(params, token)
}
