package app.remote

import java.util.HashMap

/**
 * Wraps removal of one FCM token; returns the raw, unchecked Response.
 */
class RemoveFcmContinuation(
    private val dataSource: ApiService,
    private val params: HashMap<String, String>,
    private val fcmToken: String
) {
    suspend operator fun invoke(): Response<FcmResponse> {
        return dataSource.api.removeFcmToken(params, fcmToken)
    }
}
