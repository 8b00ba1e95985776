package jobs

import app.model3.AppInfo
import com.ralvemex.app.ui.apps.AppsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Deletes the stored row of an allowed app that is no longer installed.
 */
class RemoveNotInstalledAppCoroutine(
    private val viewModel: AppsViewModel,
    private val appInfo: AppInfo,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.appsRepository.appsLocalDataSource.appsDao.deleteByPackageName(appInfo.packageName)
    }
}
