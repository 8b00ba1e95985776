/*
 * Binds params with page, pageSize and userId to one getMedia call; the three ints are forwarded
 * in that order with no range checks.
 */
package app.remote

import java.util.HashMap

class GetPaginatedMediaOfUserContinuation(
    private val dataSource: ApiRemoteDataSource,
    private val params: HashMap<String, String>,
    private val page: Int,
    private val pageSize: Int,
    private val userId: Int
) {
    suspend fun invoke(): Any {
        return dataSource.apiService.getMedia(params, page, pageSize, userId)
    }
}
