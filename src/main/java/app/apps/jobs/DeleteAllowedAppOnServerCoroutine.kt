package app.apps.jobs

import app.network.Resource
import com.ralvemex.app.ui.apps.AppsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * DELETE allowed-apps/{id}; the result goes to the view model's appUsage as SUCCESS or ERROR.
 */
class DeleteAllowedAppOnServerCoroutine(
    private val viewModel: AppsViewModel,
    private val headers: HashMap<String, String>,
    private val appId: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val resource: Resource<Any?> = try {
            val response = suspendCoroutineUninterceptedOrReturn<retrofit2.Response<*>> {
                viewModel.appsRepository.systemSource.deleteAllowedApps(headers, appId, it as Continuation<Any?>)
            }
            if (response.isSuccessful && response.body() != null) {
                Resource(1, response.body(), null)
            } else {
                Resource(2, null, response.message().ifEmpty { "Error Occurred!" })
            }
        } catch (e: Exception) {
            Resource(2, null, e.message ?: "Error Occurred!")
        }
        (viewModel.mutableAppUsage as androidx.lifecycle.MutableLiveData<Resource<Any?>>).postValue(resource)
    }
}
