/*
 * Pushes the given map to the server via updateFcmId with the shared headers. Exceptions propagate
 * to the caller, since nothing is caught here.
 */
package registration

import com.ralvemex.app.services.MyFirebaseMessagingService
import app.popup.AppUtils

internal suspend fun MyFirebaseMessagingService.sendRegistrationToServer(map: HashMap<String, String>) {
    val repository = deviceRepository
    val headers = AppUtils.getHeaders()

    repository.apiService.updateFcmId(headers, map)
}
