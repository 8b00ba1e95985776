/*
 * Runs as a coroutine body: it sends the chosen apps for one profile to the server through the
 * repository's remote source and posts whatever comes back to the view model's mutableAppStats.
 */
package app.apps.jobs

import app.model4.AddAppRequest
import com.ralvemex.app.ui.apps.AppsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * POST allowed-apps/{profileId} with the chosen apps; the result goes to the view model's appStats.
 */
class AddAllowedAppOnServerCoroutine(
    private val viewModel: AppsViewModel,
    private val headers: HashMap<String, String>,
    private val profileId: String,
    private val apps: ArrayList<AddAppRequest>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // postValue is used because it may be called from any thread, unlike setValue.
        viewModel.mutableAppStats.postValue(viewModel.appsRepository.systemSource.addAllowedApps(headers, profileId, apps))
    }
}
