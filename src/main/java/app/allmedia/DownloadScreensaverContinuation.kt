package app.allmedia

import com.ralvemex.app.ui.all_media.AllMediaViewModel

suspend fun AllMediaViewModel.downloadScreensaver(url: String, type: String) {
    galleryRepository.updateProfile(url, type)
    // Flags completion as the string "true" once updateProfile returns.
    downloadResult.value = "true"
}
