/*
 * Fills WallpaperFragment's wallpaper list. A Default entry is always added, and a Wallpaper-1
 * entry using the stored backgroundUrl follows when the DAO has a profile for key "1". The list
 * then backs a new WallpaperAdapter2, which is set on the recycler view with the fragment
 * receiving item clicks.
 */
package app.settings

import adapters.WallpaperAdapter2
import app.model3.ImageLabel
import app.model3.Profile
import com.ralvemex.app.ui.settings.WallpaperFragment

class WallpaperObserverContinuation(
    private val fragment: WallpaperFragment
) {
    suspend operator fun invoke() {
        val profile: Profile? = fragment.profileLocalDataSource.profileDao.getProfile("1")
        // The wallpapers list must be non-null before invoke() runs, or this line throws.
        fragment.wallpapers!!.add(ImageLabel("Default", "2131165472"))
        if (profile != null) {

            val wallpaper = fragment.profileLocalDataSource.profileDao.getProfile("1")
            fragment.wallpapers!!.add(
                ImageLabel(
                    "Wallpaper-1",
                    wallpaper!!.backgroundUrl
                )
            )
        }
        fragment.wallpaperAdapter = WallpaperAdapter2(fragment.wallpapers, fragment)
        fragment.mBinding.recyclerView.adapter = fragment.wallpaperAdapter
        fragment.wallpaperAdapter!!.settingOnItemClick = fragment
    }
}
