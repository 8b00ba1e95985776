/*
 * Pairs the params map with OTP-specific params; invoke() forwards both to generateSecret and
 * returns the Retrofit Response without inspecting its status.
 */
package app.remote

import java.util.HashMap
import app.network.otp.SendOtpResponse
import retrofit2.Response

class SendOtpContinuation(
    private val dataSource: ApiService,
    private val params: HashMap<String, String>,
    private val otpParams: HashMap<String, String>
) {
    suspend operator fun invoke(): Response<SendOtpResponse> {
        return dataSource.api.generateSecret(params, otpParams)
    }
}
