package loginui

import app.network.Resource
import com.ralvemex.app.ui.login.LoginViewModel

suspend fun LoginViewModel.removeFcmFromServer(params: HashMap<String, String>, token: String) {
    try {
        val response = deviceInfo.apiService.removeFcm(params, token)
        if (response.status == Resource.Status.SUCCESS && response.data != null) {
            removeFcmLiveData.value = response
        } else {
            // A null server message falls back to the generic text, so observers always receive a
            // non-null error string.
            removeFcmLiveData.value = Resource.error(response.message ?: "Error Occurred!", null)
        }
    } catch (e: Exception) {
        removeFcmLiveData.value = Resource.error(e.message ?: "Error Occurred!", null)
    }

}
