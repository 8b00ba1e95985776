/*
 * Builds the screen-saver list for ScreenSaverFragment. It always adds a Default entry, and it
 * adds a Video-1 entry with the stored screenSaverUrl when the DAO returns a record for key "1".
 * It then wraps the list in a WallpaperAdapter, attaches that adapter to the recycler view and
 * routes item clicks to the fragment.
 */
package app.settings

import adapters.WallpaperAdapter
import app.model3.ImageLabel
import com.ralvemex.app.ui.settings.ScreenSaverFragment

class ScreenSaverObserverContinuation(
    private val fragment: ScreenSaverFragment
) {
    suspend operator fun invoke() {
        val videoScreenSaver = fragment.profileLocalDataSource.profileDao.getScreenSaver("1")
        // Entries are appended to the fragment's existing list, which invoke() does not clear
        // first.
        fragment.screenSaverItems.add(ImageLabel("Default", "2131165472"))
        if (videoScreenSaver != null) {
            val imageLabel = fragment.profileLocalDataSource.profileDao.getScreenSaver("1")
            fragment.screenSaverItems.add(
                ImageLabel(
                    "Video-1",
                    imageLabel!!.screenSaverUrl
                )
            )
        }
        fragment.screenSaverAdapter = WallpaperAdapter(fragment.screenSaverItems, fragment)
        fragment.mBinding.recyclerView.adapter = fragment.screenSaverAdapter
        fragment.screenSaverAdapter.settingOnItemClick = fragment
    }
}
