package app.apps.jobs

import com.ralvemex.app.ui.apps.AppsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * PUT allowed-apps/remove-app-onhomescreen/{id}; the result goes to the view model's appFeatures.
 */
class DeleteAppFromHomeOnServerCoroutine(
    private val viewModel: AppsViewModel,
    private val headers: HashMap<String, String>,
    private val appId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableAppFeatures.postValue(viewModel.appsRepository.systemSource.removeAppOnHomescreen(headers, appId))
    }
}
