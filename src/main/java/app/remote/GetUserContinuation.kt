package app.remote

import java.util.HashMap

/**
 * Wraps one getUser call; invoke returns the raw, unchecked Response.
 */
class GetUserContinuation(
    private val dataSource: ApiService,
    private val params: HashMap<String, String>
) {

    suspend operator fun invoke(): Response<User> {
        return dataSource.api.getUser(params)
    }
}
