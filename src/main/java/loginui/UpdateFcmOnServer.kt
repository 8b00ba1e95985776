package loginui

import app.network.Resource
import com.ralvemex.app.ui.login.LoginViewModel

suspend fun LoginViewModel.updateFcmOnServer(params: HashMap<String, String>, fcmParams: HashMap<String, String>) {
    try {
        val response = deviceInfo.apiService.updateFcm(params, fcmParams)
        // Both SUCCESS and non-null data are required; any other combination is reported as an
        // error with null data.
        if (response.status == Resource.Status.SUCCESS && response.data != null) {
            updateFcmLiveData.value = response
        } else {
            updateFcmLiveData.value = Resource.error(response.message ?: "Error Occurred!", null)
        }
    } catch (e: Exception) {
        updateFcmLiveData.value = Resource.error(e.message ?: "Error Occurred!", null)
    }

}
