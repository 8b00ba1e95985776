/*
 * Saves the given media as the screen saver on the view model's scope, then posts "true" to
 * downloadState.
 */
package app.videos

import androidx.lifecycle.viewModelScope
import com.ralvemex.app.ui.videos.VideosViewModel
import kotlinx.coroutines.launch

fun VideosViewModel.downloadScreensaverCoroutine(
    url: String,
    type: String
) = viewModelScope.launch {
    galleryRepository.saveScreenSaver(url, type)
    downloadState.postValue("true")
}
