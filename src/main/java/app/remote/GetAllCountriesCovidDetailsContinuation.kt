/*
 * Holds only params and runs getCovidDetails with them when invoke is called.
 */
package app.remote

import java.util.HashMap

class GetAllCountriesCovidDetailsContinuation(private val dataSource: ApiRemoteDataSource, private val params: HashMap<String, String>) {
    suspend fun invoke(): Any {
        return dataSource.apiService.getCovidDetails(params)
    }
}
