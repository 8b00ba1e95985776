/*
 * Stores the params map plus OTP params; invoke() hands them to verifyToken and returns the
 * Retrofit Response, leaving status checks to the caller.
 */
package app.remote

import java.util.HashMap
import app.network.otp.VerifyOtpResponse
import retrofit2.Response

class VerifyOtpContinuation(
    private val dataSource: ApiService,
    private val params: HashMap<String, String>,
    private val otpParams: HashMap<String, String>
) {
    suspend operator fun invoke(): Response<VerifyOtpResponse> {
        return dataSource.api.verifyToken(params, otpParams)
    }
}
