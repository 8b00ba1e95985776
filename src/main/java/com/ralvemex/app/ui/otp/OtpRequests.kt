/*
 * An extension on OtpViewModel that runs the verify-token call in viewModelScope and turns its
 * outcome into a single value on mutableResult.
 */
package com.ralvemex.app.ui.otp

import androidx.lifecycle.viewModelScope
import app.network.Resource
import kotlinx.coroutines.launch
import java.util.HashMap

/**
 * Sends the code to user/verify-token; every path posts its outcome to mutableResult.
 */
fun OtpViewModel.verifyOtpRequest(
    headers: HashMap<String, String>,
    request: HashMap<String, String>
) = viewModelScope.launch {
    try {
        val repository = authRepository.repository
        val result = repository.verifyToken(headers, request)
        // Success needs both the SUCCESS status and non-null data; anything else becomes an ERROR
        // with the server's message or a fallback text.
        if (result.status == Resource.Status.SUCCESS && result.data != null) {
            mutableResult.value = result
        } else {
            mutableResult.value = Resource(Resource.Status.ERROR, null, result.message ?: "Error Occurred!")
        }
    } catch (e: Exception) {
        // Thrown exceptions become an ERROR as well; viewModelScope runs on the main dispatcher,
        // so setting value here is allowed.
        mutableResult.value = Resource(Resource.Status.ERROR, null, e.message ?: "Error Occurred!")
    }
}
