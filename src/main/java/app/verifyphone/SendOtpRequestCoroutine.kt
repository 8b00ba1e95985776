/*
 * Sends an OTP request on the view model's scope and publishes the outcome through
 * mutableOtpResult. A successful response that carries data is passed through unchanged. A failed
 * status, missing data or a thrown exception each become an ERROR resource holding the server
 * message, the exception message or a fallback text.
 */
package app.verifyphone

import androidx.lifecycle.viewModelScope
import app.network.Resource
import app.remote.SendOtpContinuation
import com.ralvemex.app.ui.verify_phone.VerifyPhoneViewModel
import kotlinx.coroutines.launch
import java.util.HashMap

fun VerifyPhoneViewModel.sendOtpRequestCoroutine(
    map: HashMap<String, String>,
    maps: HashMap<String, String>
) = viewModelScope.launch {
    try {
        val repository = authRepository.repository
        val result = repository.c(SendOtpContinuation(repository, map, maps))
        if (result.status == Resource.RESPONSE_STATUS.SUCCESS) {
            if (result.data != null) {
                // Assigns value directly rather than posting it, so this relies on viewModelScope
                // launching on the main thread.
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
