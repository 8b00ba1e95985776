/*
 * Binds params and appId to one deleteAllowedApps call; invoke suspends on it and returns the
 * result as Any.
 */
package app.remote

import java.util.HashMap

class DeleteAppFromAllowedAppsContinuation(
    private val dataSource: ApiRemoteDataSource,
    private val params: HashMap<String, String>,
    private val appId: String
) {
    suspend fun invoke(): Any {
        return dataSource.apiService.deleteAllowedApps(params, appId)
    }
}
