/*
 * Saves the URL as the screensaver through the repository, then sets screenSaverStatus to "true".
 */
package app.wallpaper

import com.ralvemex.app.ui.images.ImagesViewModel

suspend fun ScreensaverDownloadCoroutine(
    viewModel: ImagesViewModel,
    url: String,
    type: String
) {
    viewModel.repository.saveScreenSaver(url, type)
    viewModel.mutableScreenSaverStatus.value = "true"
}
