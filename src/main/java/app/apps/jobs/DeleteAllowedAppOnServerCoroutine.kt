/*
 * Deletes one allowed app on the server and posts the outcome to mutableAppUsage. Both a failed
 * response and a thrown exception are turned into an error Resource, so observers see a single
 * shape either way.
 */
package app.apps.jobs

import app.network.Resource
import com.ralvemex.app.ui.apps.AppsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * DELETE allowed-apps/{id}; the result goes to the view model's appUsage as SUCCESS or ERROR.
 */
class DeleteAllowedAppOnServerCoroutine(
    private val viewModel: AppsViewModel,
    private val headers: HashMap<String, String>,
    private val appId: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val result = viewModel.appsRepository.systemSource.deleteAllowedApps(headers, appId)
            // A success status with null data is also posted as an error, so a posted success
            // always carries data.
            if (result.status == 1 && result.data != null) {
                viewModel.mutableAppUsage.postValue(result)
            } else {
                viewModel.mutableAppUsage.postValue(Resource(2, null, result.message ?: "Error Occurred!"))
            }
        } catch (e: Exception) {
            viewModel.mutableAppUsage.postValue(Resource(2, null, e.message ?: "Error Occurred!"))
        }
    }
}
