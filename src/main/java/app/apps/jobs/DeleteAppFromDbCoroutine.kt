package app.apps.jobs

import com.ralvemex.app.ui.apps.AppsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Deletes the stored row of a package that was removed from the device.
 */
class DeleteAppFromDbCoroutine(
    private val viewModel: AppsViewModel,
    private val packageName: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        suspendCoroutineUninterceptedOrReturn<Any?> { viewModel.appsRepository.appsLocalDataSource.appsDao.deleteByPackageName(packageName, it) }
    }
}
