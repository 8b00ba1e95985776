package app.remote

import java.util.HashMap

/**
 * Wraps getUserGroups for one groupId; returns the raw, unchecked Response.
 */
class GetUserGroupsContinuation(
    private val dataSource: ApiService,
    private val params: HashMap<String, String>,
    private val groupId: Int
) {
    suspend operator fun invoke(): Response<List<UserGroups>> {
        return dataSource.api.getUserGroups(params, groupId)
    }
}
