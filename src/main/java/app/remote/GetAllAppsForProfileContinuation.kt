/*
 * Binds params and profileId to one getAllowedApps call, which invoke runs and returns typed as
 * Any.
 */
package app.remote

import java.util.HashMap

class GetAllAppsForProfileContinuation(
    private val dataSource: ApiRemoteDataSource,
    private val params: HashMap<String, String>,
    private val profileId: String
) {
    suspend fun invoke(): Any {
        return dataSource.apiService.getAllowedApps(params, profileId)
    }
}
