package app.remote

import java.util.HashMap
import app.location.DeviceLocation

/**
 * Sends one location for deviceId to updateDeviceLocation; returns the raw, unchecked Response.
 */
class UpdateDeviceLocationContinuation(
    private val dataSource: ApiService,
    private val params: HashMap<String, String>,
    private val deviceId: String,
    private val location: DeviceLocation
) {
    suspend operator fun invoke(): Response<GenericResponse> {
        return dataSource.api.updateDeviceLocation(params, deviceId, location)
    }
}
