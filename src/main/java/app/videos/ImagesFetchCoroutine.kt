/*
 * Fetches one page of media of the given type and posts the outcome to mediaState. Only a
 * successful result with data is forwarded as it is. Any other status, null data or a thrown
 * exception becomes an ERROR resource carrying a message or a fallback text.
 */
package app.videos

import androidx.lifecycle.viewModelScope
import app.network.Resource
import com.ralvemex.app.ui.videos.VideosViewModel
import kotlinx.coroutines.launch
import java.util.HashMap

fun VideosViewModel.imagesFetchCoroutine(
    map: HashMap<String, String>,
    page: Int,
    pageSize: Int,
    mediaType: Int
) = viewModelScope.launch {
    try {
        val result = galleryRepository.getPaginatedMedia(map, page, pageSize, mediaType)
        if (result.status == Resource.RESPONSE_STATUS.SUCCESS) {
            if (result.data != null) {
                // postValue hands the result to the main thread, whatever thread the repository
                // call finished on.
                mediaState.postValue(result)
            } else {
                mediaState.postValue(Resource(Resource.RESPONSE_STATUS.ERROR, null, result.message?:"Error Occurred!"))
            }
        } else {
            mediaState.postValue(Resource(Resource.RESPONSE_STATUS.ERROR, null, result.message?:"Error Occurred!"))
        }
    } catch (e: Exception) {
        mediaState.postValue(Resource(Resource.RESPONSE_STATUS.ERROR, null, e.message?:"Error Occurred!"))
    }

}
