/*
 * Captures the params map and an FCM token; invoke() sends both to removeFcm and hands back the
 * Retrofit Response as is.
 */
package app.remote

import java.util.HashMap
import app.fcm.RemoveFcmResponse
import retrofit2.Response

class RemoveFcmContinuation(
    private val dataSource: ApiService,
    private val params: HashMap<String, String>,
    private val fcmToken: String
) {
    suspend operator fun invoke(): Response<RemoveFcmResponse> {
        return dataSource.api.removeFcm(params, fcmToken)
    }
}
