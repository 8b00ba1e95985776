/*
 * Binds params and appId to one addAppOnHomescreen call, which invoke runs and returns as Any.
 */
package app.remote

import java.util.HashMap

class AddAppToHomeScreenContinuation(private val dataSource: ApiRemoteDataSource, private val params: HashMap<String, String>,
                                     private val appId: String) {
    suspend fun invoke(): Any {
        return dataSource.apiService.addAppOnHomescreen(params, appId)
    }
}
