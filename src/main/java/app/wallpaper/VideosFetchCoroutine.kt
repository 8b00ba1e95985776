/*
 * Fetches one page of media through the repository and publishes it to mutableMediaState. Any
 * non-success result, or any exception thrown, becomes a status 2 resource carrying a message.
 */
package app.wallpaper

import app.network.Resource
import com.ralvemex.app.ui.images.ImagesViewModel

suspend fun VideosFetchCoroutine(
    viewModel: ImagesViewModel,
    filters: HashMap<String, String>,
    ordering: Int,
    page: Int,
    pageSize: Int
) {
    try {
        val result = viewModel.repository.getPaginatedMedia(filters, ordering, page, pageSize)
        // status 1 is success, 2 is error
        if (result.status == 1 && result.data != null) {
            viewModel.mutableMediaState.value = result
        } else {
            // A status 1 response with null data also ends up here as an error.
            viewModel.mutableMediaState.value = Resource(2, null, result.message ?: "Error Occurred!")
        }
    } catch (e: Exception) {
        viewModel.mutableMediaState.value = Resource(2, null, e.message ?: "Error Occurred!")
    }
}
