package app.apps.jobs

import app.model3.AppInfo
import com.ralvemex.app.ui.apps.AppsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Stores the app's row as it now is (after a removal on the server: no longer allowed).
 */
class AddAppToAllowedCoroutine(
    private val viewModel: AppsViewModel,
    private val appInfo: AppInfo,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.appsRepository.appsLocalDataSource.appsDao.update(appInfo)
    }
}
