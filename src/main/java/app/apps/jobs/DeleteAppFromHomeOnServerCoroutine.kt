package app.apps.jobs

import app.network.Resource
import com.ralvemex.app.ui.apps.AppsViewModel
import com.ralvemex.app.ui.home.HomeFragment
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
        val result = viewModel.appsRepository.systemSource.removeAppOnHomescreen(headers, appId)
        // The launcher's app list follows what the server agreed to, so a resync does not place it back.
        if (result.status == Resource.Status.SUCCESS) HomeFragment.instance?.appList?.forEach { if (it?.id.toString() == appId) it?.isOnHomeScreen = false }
        viewModel.mutableAppFeatures.postValue(result)
    }
}
