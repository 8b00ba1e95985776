/*
 * Holds the arguments for one addAllowedApps call and makes that call each time invoke runs,
 * handing back its result typed as Any.
 */
package app.remote

import app.model4.AddAppRequest
import java.util.ArrayList
import java.util.HashMap

class AddAppToAllowedAppsContinuation(
    private val dataSource: ApiRemoteDataSource,
    private val params: HashMap<String, String>,
    private val packageName: String,
    private val apps: ArrayList<AddAppRequest>
) {
    suspend fun invoke(): Any {
        return dataSource.apiService.addAllowedApps(params, packageName, apps)
    }
}
