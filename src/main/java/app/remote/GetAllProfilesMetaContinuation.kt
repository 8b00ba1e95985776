/*
 * Holds only params and runs getProfile with them on each invoke.
 */
package app.remote

import java.util.HashMap

class GetAllProfilesMetaContinuation(private val dataSource: ApiRemoteDataSource, private val params: HashMap<String, String>) {
    suspend fun invoke(): Any {
        return dataSource.apiService.getProfile(params)
    }
}
