/*
 * Asks the server to place one allowed app on the home screen and publishes the outcome to
 * addAppState; a thrown exception becomes an error Resource instead of leaving the coroutine.
 */
package app.apps.jobs

import app.homescreen.AddAppOnHomescreenResponse
import app.network.Resource
import com.ralvemex.app.ui.apps.AppsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * PUT allowed-apps/add-app-onhomescreen/{appId}; the result goes to the view model's addAppState.
 */
class AddAppToHomeOnServerCoroutine(
    private val viewModel: AppsViewModel,
    private val headers: HashMap<String, String>,
    private val appId: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result: Resource<AddAppOnHomescreenResponse> = try {
            viewModel.appsRepository.systemSource.addAppOnHomescreen(headers, appId)
        } catch (e: Exception) {
            // Status 2 marks an error, the same code the splash observer reads; a null exception
            // message falls back to a fixed text.
            Resource(2, null, e.message ?: "Error Occurred!")
        }
        viewModel.addAppState.postValue(result)
    }
}
