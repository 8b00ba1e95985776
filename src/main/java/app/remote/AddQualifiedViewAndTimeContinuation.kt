/*
 * Captures params and an AddQualifiedViewAndTimeRequest for one addQualifiedViewAndTime call;
 * invoke makes the call and returns its result, and any exception passes straight to the caller.
 */
package app.remote

import app.ad.model.AddQualifiedViewAndTimeRequest
import java.util.HashMap

class AddQualifiedViewAndTimeContinuation(
    private val dataSource: ApiRemoteDataSource,
    private val params: HashMap<String, String>,
    private val viewEvent: AddQualifiedViewAndTimeRequest
) {
    suspend fun invoke(): Any {
        return dataSource.apiService.addQualifiedViewAndTime(params, viewEvent)
    }
}
