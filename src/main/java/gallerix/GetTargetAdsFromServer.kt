/*
 * Fetches target ads for one deviceId and posts them to _message. A failed status, null data or
 * any exception is turned into an ERROR Resource with a fallback message of "Error Occurred!".
 */
package gallerix

import com.ralvemex.app.ui.target_ads.GalleRixViewModel
import app.network.Resource

internal suspend fun GalleRixViewModel.getTargetAdsFromServer(
    headers: HashMap<String, String>,
    deviceId: String
) {
    try {
        // The local val shadows the property only after this line, so the right-hand side reads
        // the view model's repository.
        val repository = repository.remoteDataSource.getTargetAds(headers = headers, deviceId = deviceId)
        if (repository.status == Resource.Status.SUCCESS && repository.data != null) {
            _message.postValue(repository)
        } else {
            _message.postValue(Resource(Resource.Status.ERROR, null, repository.message ?: "Error Occurred!"))
        }
    } catch (exception: Exception) {
        _message.postValue(Resource(Resource.Status.ERROR, null, exception.message ?: "Error Occurred!"))
    }
}
