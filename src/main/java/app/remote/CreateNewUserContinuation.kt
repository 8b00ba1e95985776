/*
 * Binds two maps to one createUser call, with params passed first and userFields second, both as
 * given.
 */
package app.remote

import java.util.HashMap

class CreateNewUserContinuation(
    private val dataSource: ApiRemoteDataSource,
    private val params: HashMap<String, String>,
    private val userFields: HashMap<String, String>
) {
    suspend fun invoke(): Any {
        return dataSource.apiService.createUser(params, userFields)
    }
}
