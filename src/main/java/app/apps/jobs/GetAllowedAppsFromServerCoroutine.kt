/*
 * Fetches the allowed apps of one profile from the server and posts the result to mutableAppInfo.
 */
package app.apps.jobs

import com.ralvemex.app.ui.apps.AppsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * GET allowed-apps/get-all-allowedapps/{id}; the result goes to the view model's appInfo.
 */
class GetAllowedAppsFromServerCoroutine(
    private val viewModel: AppsViewModel,
    private val headers: HashMap<String, String>,
    private val profileId: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null profileId goes out as the text "null", because toString on a null String? yields
        // that.
        viewModel.mutableAppInfo.postValue(viewModel.appsRepository.systemSource.getAllowedApps(headers, profileId.toString()))
    }
}
