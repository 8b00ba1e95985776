/*
 * Holds only params and runs getAppSetting with them on each invoke.
 */
package app.remote

import java.util.HashMap

class GetAppSettingsContinuation(private val dataSource: ApiRemoteDataSource, private val params: HashMap<String, String>) {
    suspend fun invoke(): Any {
        return dataSource.apiService.getAppSetting(params)
    }
}
