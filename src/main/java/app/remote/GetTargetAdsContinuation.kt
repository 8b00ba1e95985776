package app.remote

import java.util.HashMap

class GetTargetAdsContinuation(
    private val dataSource: ApiRemoteDataSource, private val params: HashMap<String, String>,
    private val targetId: String
) {
    /**
     * Errors from getGalleRix propagate, and targetId is forwarded without any checks.
     */
    suspend fun invoke(): Any {
        return dataSource.apiService.getGalleRix(params, targetId)
    }
}
