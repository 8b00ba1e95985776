/*
 * Stores the params map plus FCM params; each invoke() calls updateFcm with both and returns its
 * Retrofit Response untouched.
 */
package app.remote

import java.util.HashMap
import app.fcm.UpdateFcmResponse
import retrofit2.Response

class UpdateFcmContinuation(
    private val dataSource: ApiService,
    private val params: HashMap<String, String>,
    private val fcmParams: HashMap<String, String>
) {
    suspend operator fun invoke(): Response<UpdateFcmResponse> {
        return dataSource.api.updateFcm(params, fcmParams)
    }
}
