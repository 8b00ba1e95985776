/*
 * Exercises the three tabs of the storage gallery, All, Images and Videos, against a library of 36
 * items on StubServer. It covers paging in pages of 30, the split by media type, the preview a tap
 * opens, going back without repeated items, and the long-press choices that store a wallpaper or
 * screen saver for profile "1". It also covers where the popup appears, a missing file, and
 * offline or refused loads. Pages are reached through tab(gallery, position), and results that
 * arrive later are awaited by condition.
 */
package com.ralvemex.app.media

import android.graphics.BitmapFactory
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.allmedia.AllMediaFragment
import app.videos.VideosFragment
import app.wallpaper.ImagesFragment
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.google.android.material.tabs.TabLayout
import com.ralvemex.app.ShadowWallpaperManager
import com.ralvemex.app.ui.images.ImagesViewModel
import com.ralvemex.app.ui.media_preview.MediaPreviewFragment
import com.ralvemex.app.ui.videos.VideosViewModel
import com.simiconnect.similauncher.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import java.net.URL

/** The storage gallery of HomeActivity's side menu, its tabs, preview and long-press choices. */
@RunWith(RobolectricTestRunner::class)
class MediaGalleryScreensTest : MediaJobsTestBase() {

    /**
     * Reads what a long-press choice stored for profile "1".
     */
    private val dao get() = singleton.profileRepository.profileDao

    @Test
    fun allTabPagesThirtyAtATimeAndATapPreviewsTheImage() {
        val gallery = gallery()
        val tabs = gallery.binding.tabs as TabLayout
        assertEquals(listOf(R.string.all, R.string.images, R.string.videos).map { app.getString(it) },
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val all = tab<AllMediaFragment>(gallery, 0)
        // The first page holds 30 items; scrolling to the last one loads the remaining 6, and the
        // id check shows no page was added twice.
        await { all.mediaList.size == 30 }
        val grid = all.view!!.findViewById<RecyclerView>(R.id.rv_gallery)
        grid.scrollToPosition(29)
        await { all.mediaList.size == all.totalItems }
        assertEquals(36, all.mediaList.size)
        assertEquals(all.mediaList.size, all.mediaList.map { it.id }.toSet().size)

        grid.scrollToPosition(0)
        val picked = all.mediaList[0]
        row(grid, 0).performClick()
        idle()
        val preview = current() as MediaPreviewFragment
        assertEquals(picked, preview.args.value.results)
        // An image preview hides the video view and starts a Glide load into imgMedia.
        assertEquals(View.GONE, preview.binding.vvMedia.visibility)
        assertTrue(DrawableImageViewTarget(preview.binding.imgMedia as android.widget.ImageView).request != null)
    }

    @Test
    fun imagesAndVideosTabsListTheirKindAndAVideoPreviewPlaysIt() {
        val gallery = gallery()
        // With the server's answers held back, the Images tab shows its spinner while page 1 is on its way.
        val server = StubServer::class.java.getDeclaredField("running").apply { isAccessible = true }.get(null)
        // The spinner is checked while the server's lock is held; once the block ends, page 1 can
        // arrive.
        val images = synchronized(server) {
            tab<ImagesFragment>(gallery, 1).also { assertEquals(View.VISIBLE, it.view!!.findViewById<View>(R.id.loading).visibility) }
        }
        await { images.results.size > 0 }
        assertEquals(View.GONE, images.view!!.findViewById<View>(R.id.loading).visibility)
        assertTrue(images.results.all { it.type!!.contains("image") })
        val videos = tab<VideosFragment>(gallery, 2)
        await { videos.results.size > 0 }
        assertTrue(videos.results.none { it.type!!.contains("image") })
        // Image and video totals add up to the 36 items of the All tab, so every item lands in
        // exactly one of the two tabs.
        assertEquals(videos.totalItems + images.totalCount, 36)

        row(videos.view!!.findViewById(R.id.rv_videos), 0).performClick()
        idle()
        val preview = current() as MediaPreviewFragment
        assertEquals(View.VISIBLE, preview.binding.vvMedia.visibility)
        // A video preview shows the video view and plays the item's file URL.
        assertEquals(videos.results[0].file, shadowOf(preview.binding.vvMedia as android.widget.VideoView).videoURIString)
    }

    @Test
    fun backFromAPreviewLeavesEachTabWithoutRepeats() {
        var gallery = gallery()
        val all = tab<AllMediaFragment>(gallery, 0)
        await { all.mediaList.size == 30 }
        all.view!!.findViewById<RecyclerView>(R.id.rv_gallery).scrollToPosition(29)
        await { all.mediaList.size == 36 }
        val images = tab<ImagesFragment>(gallery, 1)
        val videos = tab<VideosFragment>(gallery, 2)
        await { images.results.size > 0 && videos.results.size > 0 }
        row(videos.view!!.findViewById(R.id.rv_videos), 0).performClick()
        idle()
        assertTrue(current() is MediaPreviewFragment)
        // Back from the preview rebuilds the gallery; each tab reloads, and no list may hold the
        // same id twice.
        home!!.get().onBackPressedDispatcher.onBackPressed()
        idle()
        gallery = current() as com.ralvemex.app.storage.StorageFragment
        val all2 = tab<AllMediaFragment>(gallery, 0)
        await { all2.viewModel.media.value?.status == 1 }
        val images2 = tab<ImagesFragment>(gallery, 1)
        await { ViewModelProvider(images2)[ImagesViewModel::class.java].mediaState.value?.status == 1 }
        val videos2 = tab<VideosFragment>(gallery, 2)
        await { ViewModelProvider(videos2)[VideosViewModel::class.java].mediaStateLiveData.value?.status == 1 }
        for (list in listOf(all2.mediaList, images2.results, videos2.results)) {
            assertEquals(list.size, list.map { it.id }.toSet().size)
        }
    }

    @Test
    fun aLongPressOnATabSetsTheWallpaperOrTheScreenSaver() = runBlocking {
        val gallery = gallery()
        // tab, its grid, the popup entry (0 wallpaper, 1 screen saver)
        for ((position, grid, entry) in listOf(Triple(0, R.id.rv_gallery, 0), Triple(1, R.id.rv_images, 1), Triple(2, R.id.rv_videos, 1))) {
            val page = tab<androidx.fragment.app.Fragment>(gallery, position)
            val list = page.view!!.findViewById<RecyclerView>(grid)
            // Waits until the grid has rows before picking its first item.
            await { (list.adapter?.itemCount ?: 0) > 0 }
            val item = when (page) {
                is AllMediaFragment -> page.mediaList[0]
                is ImagesFragment -> page.results[0]
                else -> (page as VideosFragment).results[0]
            }
            longPressAndPick(row(list, 0), entry)
            if (entry == 0) {
                assertEquals("Wallpaper Updated Successfully", ShadowToast.getTextOfLatestToast())
                // Besides the toast, the file URL is stored as profile "1"'s background, and the
                // device wallpaper matches the image decoded from that same URL.
                await { runBlocking { dao.getProfile("1") }?.backgroundUrl == item.file }
                // the device wallpaper is the picked image
                val picked = BitmapFactory.decodeStream(URL(item.file).openStream())
                await { ShadowWallpaperManager.getWallpaper()?.sameAs(picked) == true }
            } else {
                assertEquals("Screen Saver Updated Successfully", ShadowToast.getTextOfLatestToast())
                await { runBlocking { dao.getScreenSaver("1") }?.screenSaverUrl == item.file }
                // The screen saver keeps the item's media type along with its URL.
                assertEquals(item.type, dao.getScreenSaver("1")!!.type)
            }
        }
    }

    @Test
    fun theMenuOfAnImageNearTheScreenBottomOpensAboveIt() {
        val images = tab<ImagesFragment>(gallery(), 1)
        val list = images.view!!.findViewById<RecyclerView>(R.id.rv_images)
        await { (list.adapter?.itemCount ?: 0) > 8 }
        // The last visible row sits near the bottom of the screen; the popup's top y plus its
        // measured height must stay within the display height.
        list.getChildAt(list.childCount - 1).performLongClick()
        idle()
        val menu = shadowOf(app).latestPopupWindow.contentView
        val top = (menu.rootView.layoutParams as WindowManager.LayoutParams).y
        assertTrue(top + menu.measuredHeight <= app.resources.displayMetrics.heightPixels)
    }

    @Test
    fun anImageTheServerNoLongerHasLeavesTheWallpaperAsItWas() {
        val images = tab<ImagesFragment>(gallery(), 1)
        val list = images.view!!.findViewById<RecyclerView>(R.id.rv_images)
        await { (list.adapter?.itemCount ?: 0) > 0 }
        // Changing the file URL makes the server lack that file.
        images.results[0].file += "-gone"
        val before = ShadowWallpaperManager.getWallpaper()
        val uncaught = ArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Exceptions thrown on any thread are collected, so a failed download that crashes a
        // background thread fails the test.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.add(e) }
        try {
            longPressAndPick(row(list, 0), 0)
            await { StubServer.requests().any { it.endsWith("-gone") } }
            // Real time for the failed download to be handled after the request arrives; finally
            // restores the previous handler.
            Thread.sleep(300)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(listOf<Throwable>(), uncaught)
        assertEquals(before, ShadowWallpaperManager.getWallpaper())
    }

    @Test
    fun offlineOrRefusedTheGridsStayEmptyAndAllShowsTheMessage() {
        // Each pair is a way of breaking the loads and the message the app then shows: offline, or
        // a token the server refuses.
        val cuts = listOf<Pair<() -> Unit, String>>({ setOnline(false) } to "Network is down.\nPlease check\nyour INTERNET connection!",
            { useToken("revoked-token") } to "Unauthenticated.")
        for ((cut, message) in cuts) {
            // The cut runs in gallery's callback, before the tabs are read.
            val gallery = gallery { cut() }
            val all = tab<AllMediaFragment>(gallery, 0)
            await { ShadowToast.getTextOfLatestToast() == message }
            assertTrue(all.mediaList.isEmpty())
            assertEquals(View.GONE, all.view!!.findViewById<View>(R.id.loading).visibility)
            val images = tab<ImagesFragment>(gallery, 1)
            await { ViewModelProvider(images)[ImagesViewModel::class.java].mediaState.value?.message == message }
            val videos = tab<VideosFragment>(gallery, 2)
            await { ViewModelProvider(videos)[VideosViewModel::class.java].mediaStateLiveData.value?.message == message }
            assertTrue(images.results.isEmpty() && videos.results.isEmpty())
            assertEquals(View.GONE, images.view!!.findViewById<View>(R.id.loading).visibility)
            // Closing home and going back online leave a clean start for the next round.
            finishHome()
            setOnline(true)
        }
    }

}
