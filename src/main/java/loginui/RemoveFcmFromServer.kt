/*
 * Calls removeFcm on the device API with params and token, and writes the outcome to
 * _appSettingResponse. RemoveFcmFromServer captures both arguments and runs that call on invoke.
 */
package loginui

import app.network.Resource
import com.ralvemex.app.ui.login.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun LoginViewModel.removeFcmFromServer(params: HashMap<String, String>, token: String) {
    try {
        val response = deviceInfo.apiService.removeFcm(params, token)
        if (response.status == Resource.Status.SUCCESS && response.data != null) {
            // This shares _appSettingResponse with getAppSettingsFromServer, so whichever call
            // finishes last decides what its observers see.
            _appSettingResponse.value = response
        } else {
            _appSettingResponse.value = Resource.error(response.message ?: "Error Occurred!", null)
        }
    } catch (e: Exception) {
        _appSettingResponse.value = Resource.error(e.message ?: "Error Occurred!", null)
    }

}

class RemoveFcmFromServer(
    private val vm: LoginViewModel, private val params: HashMap<String, String>,
    private val token: String, c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.removeFcmFromServer(params, token)
}
