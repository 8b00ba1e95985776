package app.remote

import java.util.HashMap

/**
 * Sends fcmParams to updateFcmToken; returns the raw, unchecked Response.
 */
class UpdateFcmContinuation(
    private val dataSource: ApiService,
    private val params: HashMap<String, String>,
    private val fcmParams: HashMap<String, String>
) {
    suspend operator fun invoke(): Response<FcmResponse> {
        return dataSource.api.updateFcmToken(params, fcmParams)
    }
}
