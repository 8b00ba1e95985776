/*
 * Binds params and deviceId to one checkDevice call; invoke runs it and returns the result as Any.
 */
package app.remote

import java.util.HashMap

class CheckDeviceContinuation(
    private val dataSource: ApiRemoteDataSource, private val params: HashMap<String, String>,
    private val deviceId: String
) {
    suspend fun invoke(): Any {
        return dataSource.apiService.checkDevice(params, deviceId)
    }
}
