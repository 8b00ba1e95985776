/*
 * Falls back to a bundled wallpaper: when the profile DAO has no record for key "1", it sets the
 * device wallpaper from the raw resource simi_background through WallpaperManager.
 */
package app.settings

import android.app.WallpaperManager
import app.model3.Profile
import com.ralvemex.app.ui.settings.WallpaperFragment
import com.simiconnect.similauncher.R
import java.io.IOException

class WallpaperBackgroundContinuation(
    private val fragment: WallpaperFragment
) {
    suspend operator fun invoke() {
        val wallpaper: Profile? = fragment.profileLocalDataSource.profileDao.getProfile("1")
        if (wallpaper == null) {
            val myWallpaperManager = WallpaperManager.getInstance(fragment.requireContext())
            // An IOException from setResource is only printed, so invoke() still returns normally.
            try {
                myWallpaperManager.setResource(R.raw.simi_background)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
