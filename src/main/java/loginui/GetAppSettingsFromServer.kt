package loginui

import app.network.Resource
import com.ralvemex.app.ui.login.LoginViewModel

suspend fun LoginViewModel.getAppSettingsFromServer(params: HashMap<String, String>) {
    try {
        val response = targetAdsRepository.repository.getAppSettings(params)
        if (response.status == Resource.Status.SUCCESS && response.data != null) {
            appSettingsLiveData.value = response
        } else {
            appSettingsLiveData.value =
                Resource.error(response.message ?: "Error Occurred!", null)
        }
    } catch (e: Exception) {
        // Network or parsing failures, and coroutine cancellation too, end up as an error value
        // here instead of propagating.
        appSettingsLiveData.value = Resource.error(e.message ?: "Error Occurred!", null)
    }
}
