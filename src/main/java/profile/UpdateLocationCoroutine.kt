package profile

import app.dto.Point2
import com.ralvemex.app.ui.profile.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Sends the device's location (PUT user/device/update-device-location/{deviceId}) and posts the
 * result to the view model's location stream.
 */
class UpdateLocationCoroutine(
    private val viewModel: ProfileViewModel,
    private val headers: HashMap<String, String>,
    private val deviceId: String,
    private val location: Point2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableProfiles.postValue(viewModel.profileRepository.repository.updateDeviceLocation(headers, deviceId, location))
    }
}
