/*
 * Binds params and macAddress to one getDevice call, which invoke runs and returns typed as Any.
 */
package app.remote

import java.util.HashMap

class GetDeviceByMacAddressContinuation(
    private val dataSource: ApiRemoteDataSource,
    private val params: HashMap<String, String>,
    private val macAddress: String
) {
    suspend fun invoke(): Any {
        return dataSource.apiService.getDevice(params, macAddress)
    }
}
