/*
 * Fetches covid details for all countries through the repository, with hashMap handed to the
 * continuation, and posts the outcome to resultLiveData. Only status 1 with non-null data is
 * posted as is; any other result, or a thrown exception, becomes a status-2 Resource carrying the
 * message or "Error Occurred!".
 */
package covid

import com.ralvemex.app.ui.covid_view.CovidDetailsViewModel
import model.CovidResponse
import app.network.Resource
import app.remote.GetAllCountriesCovidDetailsContinuation

/**
 * Coroutine function to get all covid details
 * */
suspend fun CovidDetailsViewModel.fetchCovidDetails(hashMap: HashMap<String, String>) {
    try {
        val result =
            customViewsRepository.repository.getAllCountriesCovidDetails(GetAllCountriesCovidDetailsContinuation(customViewsRepository.repository, hashMap)) as Resource<CovidResponse>
        // status 1: success, 2: error
        if (result.status == 1 && result.data != null) {
            resultLiveData.value = result
        } else {
            resultLiveData.value = Resource(
                2,
                null,
                result.message ?: "Error Occurred!"
            )
        }
    } catch (e: Exception) {
        resultLiveData.value = Resource(
            2,
            null,
            e.message ?: "Error Occurred!"
        )
    }
}
