/*
 * Wraps one suspending user fetch: invoke() passes the stored params map to getUser and returns
 * the Retrofit Response unchecked.
 */
package app.remote

import java.util.HashMap
import app.userdata.UserResponse
import retrofit2.Response

class GetUserContinuation(
    private val dataSource: ApiService,
    private val params: HashMap<String, String>
) {

    suspend operator fun invoke(): Response<UserResponse> {
        return dataSource.api.getUser(params)
    }
}
