/*
 * Fetches app settings through targetAdsRepository with the given params and posts the outcome to
 * _appSettingResponse. SendRequestCoroutine stores the params and runs that fetch when it is
 * invoked as a suspend block.
 */
package loginui

import app.network.Resource
import com.ralvemex.app.ui.login.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun LoginViewModel.getAppSettingsFromServer(params: HashMap<String, String>) {
    try {
        val response = targetAdsRepository.repository.getAppSettings(params)
        if (response.status == Resource.Status.SUCCESS && response.data != null) {
            _appSettingResponse.value = response
        } else {
            _appSettingResponse.value =
                Resource.error(response.message ?: "Error Occurred!", null)
        }
    } catch (e: Exception) {
        // A thrown exception also becomes an error Resource, with a fixed text used when the
        // exception has no message.
        _appSettingResponse.value = Resource.error(e.message ?: "Error Occurred!", null)
    }
}

class SendRequestCoroutine(
    private val vm: LoginViewModel, private val params: HashMap<String, String>, c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.getAppSettingsFromServer(params)
}
