/*
 * Sends params and fcmParams to the device API's updateFcm endpoint and reports the outcome on the
 * view model. updateFcmOnServer, and its wrapper UpdateFcmOnServer, write the full Resource to
 * _registerDeviceResponse. ConnectDeviceOnServer makes the same request but sets _checkDevice
 * instead. Both paths turn missing data, a non-SUCCESS status or a thrown exception into an error
 * Resource.
 */
package loginui

import app.network.Resource
import com.ralvemex.app.ui.login.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun LoginViewModel.updateFcmOnServer(params: HashMap<String, String>, fcmParams: HashMap<String, String>) {
    try {
        val response = deviceInfo.apiService.updateFcm(params, fcmParams)
        if (response.status == Resource.Status.SUCCESS && response.data != null) {
            _registerDeviceResponse.value = response
        } else {
            _registerDeviceResponse.value = Resource.error(response.message ?: "Error Occurred!", null)
        }
    } catch (e: Exception) {
        _registerDeviceResponse.value = Resource.error(e.message ?: "Error Occurred!", null)
    }

}

class UpdateFcmOnServer(
    private val vm: LoginViewModel, private val params: HashMap<String, String>,
    private val fcmParams: HashMap<String, String>, c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Delegates to updateFcmOnServer, so the result lands on _registerDeviceResponse.
     */
    override suspend fun invoke(scope: CoroutineScope) = vm.updateFcmOnServer(params, fcmParams)
}

/**
 * Legacy login: the same update-fcm call, with status and result on _checkDevice.
 */
class ConnectDeviceOnServer(
    private val vm: LoginViewModel, private val params: HashMap<String, String>,
    private val fcmParams: HashMap<String, String>, c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = vm.deviceInfo.apiService.updateFcm(params, fcmParams)
            if (response.status == Resource.Status.SUCCESS && response.data != null) {
                // Only the status and message are kept and the data is dropped, so a successful
                // reply gives _checkDevice a SUCCESS status with null data.
                vm._checkDevice.value = Resource(response.status, null, response.message)
            } else {
                vm._checkDevice.value = Resource.error(response.message ?: "Error Occurred!", null)
            }
        } catch (e: Exception) {
            vm._checkDevice.value = Resource.error(e.message ?: "Error Occurred!", null)
        }
    }
}
