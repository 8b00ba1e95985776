package com.ralvemex.app.media

import android.os.Looper
import androidx.lifecycle.LiveData
import app.allmedia.downloadScreensaver
import app.network.Resource
import com.ralvemex.app.ui.all_media.AllMediaViewModel
import com.ralvemex.app.ui.banner_ads.BannerAdModel
import com.ralvemex.app.ui.images.ImagesViewModel
import com.ralvemex.app.ui.target_ads.GalleRixViewModel
import com.ralvemex.app.ui.videos.VideosViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J-M-16..20 (gallery pages, wallpaper and saver choice), J-M-24 (banner ads), J-M-25 (target ads):
 * the view models the Hilt map builds, signed in through the Auth0 stand-in, against the
 * replacement server, as the hall tablet of the seeded kiosk owner.
 */
@RunWith(RobolectricTestRunner::class)
class MediaGalleryAdsJobsTest : MediaJobsTestBase() {

    /** Waits until the live data holds a finished (not loading) answer. */
    private fun <T> awaitDone(data: LiveData<Resource<T>>): Resource<T> {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = data.value
            if (value != null && value.status != Resource.Status.LOADING) return value
            Thread.sleep(20)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun galleryTabsPageTheMediaByType() {
        val all = viewModel(AllMediaViewModel::class.java)
        all.loadMedia(0)
        val first = awaitDone(all.media)
        assertEquals(Resource.Status.SUCCESS, first.status)
        val total = first.data!!.totalResults!!
        assertEquals(30, first.data!!.results.size)
        all.mutableMedia.value = null
        all.loadMedia(1)
        assertEquals(total - 30, awaitDone(all.media).data!!.results.size)

        val images = viewModel(ImagesViewModel::class.java)
        images.loadPage(0)
        val imagePage = awaitDone(images.mediaState).data!!
        assertTrue(imagePage.results.isNotEmpty())
        assertTrue(imagePage.results.all { it.type!!.contains("image") })

        val videos = viewModel(VideosViewModel::class.java)
        videos.loadMedia(0)
        val videoPage = awaitDone(videos.mediaStateLiveData).data!!
        assertTrue(videoPage.results.isNotEmpty())
        assertTrue(videoPage.results.none { it.type!!.contains("image") })
        assertEquals(total, imagePage.count!! + videoPage.total)
    }

    @Test
    fun galleryOfflineAnswersAtOnceWithTheNetworkMessage() {
        setOnline(false)
        val all = viewModel(AllMediaViewModel::class.java)
        all.loadMedia(0)
        assertEquals(Resource.Status.ERROR, all.media.value!!.status)
        assertEquals("Network is down.\nPlease check\nyour INTERNET connection!", all.media.value!!.message)
        val videos = viewModel(VideosViewModel::class.java)
        videos.loadMedia(0)
        assertEquals(Resource.Status.ERROR, videos.mediaStateLiveData.value!!.status)
    }

    @Test
    fun pickedMediaBecomesTheWallpaperOrTheSaverAndIsRemovedAgain() = runBlocking {
        val dao = singleton.profileRepository.profileDao
        val all = viewModel(AllMediaViewModel::class.java)
        all.downloadWallpaper("http://x/ocean.png", "image/png")
        all.downloadScreensaver("http://x/clip.mp4", "video/mp4")
        repeat(100) { if (dao.getProfile("1") == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals("http://x/ocean.png", dao.getProfile("1")!!.backgroundUrl)
        assertEquals("video/mp4", dao.getScreenSaver("1")!!.type)

        val images = viewModel(ImagesViewModel::class.java)
        images.removeWallpaper()
        images.removeScreenSaver()
        repeat(100) { if (dao.getScreenSaver("1") != null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertNull(dao.getProfile("1"))
        assertNull(dao.getScreenSaver("1"))
    }

    @Test
    fun targetAdsLoadAndOneViewingIsReportedOnce() {
        singleton.preferenceStore.sharedPreferences.edit()
            .putString(singleton.preferenceStore.targetCampaignIdKey, "1").apply()
        val vm = viewModel(GalleRixViewModel::class.java)
        vm.loadTargetAds("1")
        val ads = awaitDone(vm.message)
        assertEquals(Resource.Status.SUCCESS, ads.status)
        assertEquals(5, ads.data!!.data.qualifiedViewTime)
        assertEquals(2, ads.data!!.data.targetAdsHasMedia.size)
        assertNotNull(ads.data!!.data.targetAdsHasMedia[0].media.url)

        vm.submitWatchStatus(true, true, "1765900000000", 6)
        val report = awaitDone(vm.targetAds)
        assertEquals(Resource.Status.SUCCESS, report.status)
        vm.submitWatchStatus(true, true, "1765900000000", 12)
        assertSame(report, vm.targetAds.value)
    }

    @Test
    fun targetAdsOfNoStoredCampaignAreAnError() {
        val vm = viewModel(GalleRixViewModel::class.java)
        vm.loadTargetAds("null")
        assertEquals(Resource.Status.ERROR, awaitDone(vm.message).status)
    }

    @Test
    fun bannersOfTheStoredCampaignArrive() {
        singleton.preferenceStore.sharedPreferences.edit()
            .putString(singleton.preferenceStore.campaignIdKey, "1").apply()
        val vm = viewModel(BannerAdModel::class.java)
        vm.fetchBanners("0.0", "0.0")
        val banners = awaitDone(vm.adState)
        assertEquals(Resource.Status.SUCCESS, banners.status)
        assertEquals(2, banners.data!!.data.size)
        assertNotNull(banners.data!!.data[0].media!!.file)
    }
}
