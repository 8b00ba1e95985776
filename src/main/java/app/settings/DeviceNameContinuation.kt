/*
 * Runs a device lookup by MAC address through the view model's ApiService and publishes the
 * outcome to mutableResult as a Resource. Every failure path becomes an ERROR Resource with a
 * fallback message.
 */
package app.settings

import app.network.Resource
import app.remote.ApiService
import app.remote.GetDeviceByMacAddressContinuation
import com.ralvemex.app.ui.settings.AboutViewModel
import java.util.HashMap

class DeviceNameContinuation(
    private val viewModel: AboutViewModel,
    private val params: HashMap<String, String>,
    private val deviceName: String
) {
    suspend operator fun invoke() {
        try {
            val response = (viewModel.settings.dataSource as ApiService)
                .runInContext(
                    GetDeviceByMacAddressContinuation(
                        viewModel.settings.dataSource as ApiService,
                        params,
                        deviceName
                    )
                )
            // A SUCCESS status with null data still counts as a failure, so observers see SUCCESS
            // only when data is present.
            if (response.status == Resource.Status.SUCCESS && response.data != null) {
                viewModel.mutableResult.value = response
            } else {
                viewModel.mutableResult.value =
                    Resource(
                        Resource.Status.ERROR,
                        null,
                        response.message?.toString() ?: "Error Occurred!"
                    )
            }
        } catch (e: Exception) {
            // Thrown exceptions land here instead of escaping invoke(), including a failed cast of
            // dataSource to ApiService, because both casts sit inside the try.
            viewModel.mutableResult.value =
                Resource(Resource.Status.ERROR, null, e.message ?: "Error Occurred!")
        }
    }
}
