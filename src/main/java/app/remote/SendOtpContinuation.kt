package app.remote

import java.util.HashMap

/**
 * Sends otpParams to generateSecret; returns the raw, unchecked Response.
 */
class SendOtpContinuation(
    private val dataSource: ApiService,
    private val params: HashMap<String, String>,
    private val otpParams: HashMap<String, String>
) {
    suspend operator fun invoke(): Response<GenericResponse> {
        return dataSource.api.generateSecret(params, otpParams)
    }
}
