/*
 * Fetches one page of media from galleryRepository and publishes the outcome to mutableMedia. A
 * SUCCESS that has data is passed on unchanged. A SUCCESS without data, any other status, or a
 * thrown exception each becomes an ERROR Resource, and its message falls back to a fixed text when
 * none is given.
 */
package app.allmedia

import com.ralvemex.app.ui.all_media.AllMediaViewModel
import java.util.HashMap
import app.network.Resource

suspend fun AllMediaViewModel.getAllMediaFromServer(
    query: HashMap<String, String>,
    perPage: Int,
    page: Int,
    type: Int) {
    try {
        val result =
            galleryRepository.getPaginatedMedia(
                query, perPage,
                page, type
            )

        if (result.status == Resource.Status.SUCCESS) {
            result.data?.let { mutableMedia.value = result } ?: run {
                val errorMsg = result.message ?: "Error Occurred!"
                mutableMedia.value = Resource(Resource.Status.ERROR, null, errorMsg)
            }
        } else {
            val errorMsg = result.message ?: "Error Occurred!"
            mutableMedia.value = Resource(Resource.Status.ERROR, null, errorMsg)
        }
    } catch (e: Exception) {
        val errorMsg = e.message ?: "Error Occurred!"
        mutableMedia.value = Resource(Resource.Status.ERROR, null, errorMsg)
    }
}
