package app.apps.jobs

import com.ralvemex.app.ui.apps.AppsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Deletes the stored row of a package that was removed from the device.
 */
class DeleteAppFromDbCoroutine(
    private val viewModel: AppsViewModel,
    private val packageName: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.appsRepository.appsLocalDataSource.appsDao.deleteByPackageName(packageName)
    }
}
