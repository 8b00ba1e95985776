package app.ui.adddevice

import app.dto.AddDeviceRequest
import com.ralvemex.app.ui.add_device.AddDeviceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Registers this device (POST user/device); the result goes to the view model's device stream.
 */
class AddDeviceTask(
    private val viewModel: AddDeviceViewModel,
    private val headers: HashMap<String, String>,
    private val request: AddDeviceRequest,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.verifyAddDeviceRequestToServer(headers, request)
    }
}
