/*
 * Binds a device id and a Point2 location to the params map, so invoke() passes all three to
 * updateDeviceLocation and returns the Retrofit Response unchecked.
 */
package app.remote

import java.util.HashMap
import app.location.UpdateLocationResponse
import retrofit2.Response
import app.dto.Point2

class UpdateDeviceLocationContinuation(
    private val dataSource: ApiService,
    private val params: HashMap<String, String>,
    private val deviceId: String,
    private val location: Point2
) {
    suspend operator fun invoke(): Response<UpdateLocationResponse> {
        return dataSource.api.updateDeviceLocation(params, deviceId, location)
    }
}
