/*
 * Submits a qualified-view-and-time request through the remote data source and posts the outcome
 * to _targetAds. Only a SUCCESS with non-null data passes through unchanged. Anything else, or a
 * thrown exception, becomes an ERROR Resource with the available message, else "Error Occurred!".
 */
package gallerix

import app.ad.model.AddQualifiedViewAndTimeRequest
import com.ralvemex.app.ui.target_ads.GalleRixViewModel
import app.network.Resource

internal suspend fun GalleRixViewModel.addQualifiedViewAndTimeToServer(
    headers: HashMap<String,String>,
    request: AddQualifiedViewAndTimeRequest
) {
    try {
        // The right-hand repository is still the view model's property, since a local val is not
        // in scope within its own initializer.
        val repository = repository.remoteDataSource.addQualifiedViewAndTime(
            headers = headers,
            request = request
        )
        if (repository.status == Resource.Status.SUCCESS && repository.data != null) {
            _targetAds.postValue(repository)
        } else {
            _targetAds.postValue(
                Resource(
                    Resource.Status.ERROR,
                    null,
                    repository.message ?: "Error Occurred!"
                )
            )
        }
    } catch (exception: Exception) {
        _targetAds.postValue(Resource(Resource.Status.ERROR, null, exception.message ?: "Error Occurred!"))
    }
}
