package app.allmedia

import com.ralvemex.app.ui.all_media.AllMediaViewModel

suspend fun AllMediaViewModel.downloadScreensaver(url: String, type: String) {
    galleryRepository.saveScreenSaver(url, type)
    // Flags completion as the string "true" once saveScreenSaver returns.
    downloadResult.value = "true"
}
