/*
 * Binds params and an AddDeviceRequest to one addDevice call; invoke suspends on that call and
 * returns its result as Any.
 */
package app.remote

import app.dto.AddDeviceRequest
import java.util.HashMap

class AddDeviceContinuation(private val dataSource: ApiRemoteDataSource, private val params: HashMap<String, String>,
                            private val device: AddDeviceRequest) {
    suspend fun invoke(): Any {
        return dataSource.apiService.addDevice(params, device)
    }
}
