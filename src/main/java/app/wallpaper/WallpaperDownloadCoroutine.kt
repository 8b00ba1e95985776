/*
 * Saves the URL as the wallpaper through the repository, then sets screenSaverStatus to "true".
 */
package app.wallpaper

import com.ralvemex.app.ui.images.ImagesViewModel

suspend fun WallpaperDownloadCoroutine(
    viewModel: ImagesViewModel,
    url: String,
    type: String
) {
    viewModel.repository.saveWallpaper(url, type)
    viewModel.mutableScreenSaverStatus.value = "true"
}
