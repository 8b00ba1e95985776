/*
 * Holds the params map and a group id so that invoke() can suspend on getUserGroups and return its
 * Retrofit Response unchanged.
 */
package app.remote

import java.util.HashMap
import app.model.group.UserGroupsResponse
import retrofit2.Response

class GetUserGroupsContinuation(
    private val dataSource: ApiService,
    private val params: HashMap<String, String>,
    private val groupId: Int
) {
    suspend operator fun invoke(): Response<UserGroupsResponse> {
        return dataSource.api.getUserGroups(params, groupId)
    }
}
