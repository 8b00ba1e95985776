/*
 * Sends an add-device request through prefs.apiService and reports the outcome on mutableDevices.
 * Only a SUCCESS with non-null data is passed through as is. A failed status, null data or any
 * thrown exception is posted as an ERROR Resource, with "Error Occurred!" when no message exists.
 * postValue lets this run off the main thread.
 */
package app.ui.adddevice

import com.ralvemex.app.ui.add_device.AddDeviceViewModel
import app.dto.AddDeviceRequest
import app.network.Resource

internal suspend fun AddDeviceViewModel.verifyAddDeviceRequestToServer(
    headers: HashMap<String, String>,
    request: AddDeviceRequest
) {
    try {
        val repository = prefs.apiService.verifyAddDeviceRequest(
            headers = headers,
            request = request
        )
        if (repository.status == Resource.Status.SUCCESS && repository.data != null) {
            mutableDevices.postValue(repository)
        } else {
            mutableDevices.postValue(
                Resource(
                    Resource.Status.ERROR,
                    null,
                    repository.message ?: "Error Occurred!"
                )
            )
        }
    } catch (exception: Exception) {
        mutableDevices.postValue(Resource(Resource.Status.ERROR, null, exception.message ?: "Error Occurred!"))
    }
}
