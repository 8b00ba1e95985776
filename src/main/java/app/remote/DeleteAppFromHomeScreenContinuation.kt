/*
 * Binds params and appId to one removeAppOnHomescreen call; each invoke repeats the call with the
 * same arguments.
 */
package app.remote

import java.util.HashMap

class DeleteAppFromHomeScreenContinuation(
    private val dataSource: ApiRemoteDataSource,
    private val params: HashMap<String, String>,
    private val appId: String
) {
    suspend fun invoke(): Any {
        return dataSource.apiService.removeAppOnHomescreen(params, appId)
    }
}
