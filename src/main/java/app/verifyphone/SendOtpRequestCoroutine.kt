package app.verifyphone

import androidx.lifecycle.viewModelScope
import app.network.Resource
import app.remote.SendOtpContinuation
import com.ralvemex.app.ui.verify_phone.VerifyPhoneViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import java.util.HashMap

/**
 * Every path, including a thrown exception, posts to mutableOtpResult, so observers always get an
 * outcome. A SUCCESS without data is reported as ERROR, and a missing message falls back to a
 * default.
 */
fun VerifyPhoneViewModel.sendOtpRequestCoroutine(
    map: HashMap<String, String>,
    maps: HashMap<String, String>
) = viewModelScope.launch {
    try {
        val repository = authRepository.repository
        val result = repository.c(SendOtpContinuation(repository, map, maps))
        if (result.status == Resource.RESPONSE_STATUS.SUCCESS) {
            if (result.data != null) {
                mutableOtpResult.value = result
            } else {
                mutableOtpResult.value = Resource(Resource.RESPONSE_STATUS.ERROR, null, result.message ?: "Error Occurred!")
            }
        } else {
            mutableOtpResult.value = Resource(Resource.RESPONSE_STATUS.ERROR, null, result.message ?: "Error Occurred!")
        }
    } catch (e: Exception) {
        mutableOtpResult.value = Resource(Resource.RESPONSE_STATUS.ERROR, null, e.message ?: "Error Occurred!")
    }

}

/**
 * The request as a coroutine block, for callers that launch it themselves.
 */
class SendOtpRequestCoroutine(
    private val vm: VerifyPhoneViewModel, private val map: HashMap<String, String>,
    private val maps: HashMap<String, String>, c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.sendOtpRequestCoroutine(map, maps)
    }
}
