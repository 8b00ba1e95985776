/*
 * Drives the COVID details screen, the banner-ad activity and the target-ad activity under
 * Robolectric against StubServer, checking what each shows, when it moves on, what it reports and
 * how it ends when offline or refused. An activity is built either from the intent the app itself
 * started, taken from the shadow application's started-activity queue, or directly through open
 * after a campaign id is committed to preferences. Push messages reach the app by creating
 * MyFirebaseMessagingService with a messaging-event intent. Tests that call startHome empty that
 * queue first, so a later nextStartedActivity sees only what the step under test launched.
 */
package com.ralvemex.app.media

import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import android.widget.TextView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.google.firebase.messaging.FirebaseMessagingService
import com.ralvemex.app.SimiApp
import com.ralvemex.app.services.MyFirebaseMessagingService
import com.ralvemex.app.ui.banner_ads.BannerAdActivity
import com.ralvemex.app.ui.covid_view.CovidDetailsFragment
import com.ralvemex.app.ui.home.HomeFragment
import com.ralvemex.app.ui.target_ads.GalleRixActivity
import com.simiconnect.similauncher.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

/** The COVID screen, banner ads and target ads, as the app opens them. */
@RunWith(RobolectricTestRunner::class)
class MediaAdsScreensTest : MediaJobsTestBase() {

    /**
     * Builds the activity with setup(), taking it through create, start and resume, from an intent
     * flagged NEW_TASK as one started from the application context would be.
     */
    private fun <T : android.app.Activity> open(type: Class<T>) =
        Robolectric.buildActivity(type, Intent(app, type).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup()

    /** A push message as the Firebase Messaging stand-in delivers it, with these data pairs. */
    private fun push(key: String, value: String) {
        val message = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra(key, value)
        // The intent goes in through onStartCommand, so the service handles it as a received
        // message whose data holds the given key and value.
        Robolectric.buildService(MyFirebaseMessagingService::class.java, message).create().startCommand(0, 1)
        // Lets the work the message triggers run before the caller checks started activities or
        // preferences.
        idle()
    }

    @Test
    fun pushesPlayTheBannersOfTheirCampaignOnScreenOnAndOpenTheTargetAd() {
        // 30000 matches the idleFor(30) further down, so that step reaches the screen-saver time
        // while the banners are in front.
        prefs.setScreenSaverTime("30000")
        startHome()
        // Reading nextStartedActivity removes the entry, so the empty loop drains everything home
        // launched.
        while (shadowOf(app).nextStartedActivity != null) Unit
        // The push alone opens nothing here; the screen-on broadcast that follows is what brings
        // up BannerAdActivity.
        push("banner_campaign_id", "1")
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        idle()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(BannerAdActivity::class.java.name, opened.component!!.className)
        val bannerAds = Robolectric.buildActivity(BannerAdActivity::class.java, opened).setup()
        val banners = bannerAds.get()
        // mediaIndex counts from 1: it reads 1 while the first of the two banners shows.
        await { banners.mediaItems.size == 2 && banners.mediaIndex == 1 }
        // Left untouched past the screen-saver time, the banners play on: the idle timer starts nothing.
        home!!.pause().stop()
        idleFor(30)
        assertNull(shadowOf(app).nextStartedActivity)

        // A target push arrives while the banners are up; stopping them afterwards must not hide
        // the GalleRixActivity launch.
        push("target_campaign_id", "1")
        bannerAds.pause().stop()
        val target = shadowOf(app).nextStartedActivity
        assertEquals(GalleRixActivity::class.java.name, target.component!!.className)
        val ads = Robolectric.buildActivity(GalleRixActivity::class.java, target).setup().get()
        await { ads.hasStarted }
        // The first ad stays at index 0 through 4 seconds and moves to the video at index 1 in the
        // fifth.
        idleFor(4)
        assertEquals(0, ads.adIndex)
        idleFor(1)
        await { ads.adIndex == 1 && ads.mBinding.video.visibility == View.VISIBLE }
        idleFor(30)
        assertNull(shadowOf(app).nextStartedActivity)
        // Nothing is reported while the video is still playing, even after 30 idle seconds.
        assertFalse(ads.getViewModel().watchStatusSent)
        // The completion listener is called directly with a null player.
        shadowOf(ads.mBinding.video).onCompletionListener.onCompletion(null)
        await { ads.isFinishing }
        assertEquals(1, ads.getViewModel().targetAds.value!!.status)
    }

    @Test
    fun aTargetCampaignEndingWithAnImageShowsItForItsTimeThenReportsOnce() {
        // Campaign 2 ends with an image after its video, so completing the video must not yet
        // finish the screen.
        startHome()
        while (shadowOf(app).nextStartedActivity != null) Unit
        push("target_campaign_id", "2")
        val ads = Robolectric.buildActivity(GalleRixActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        await { ads.mBinding.video.visibility == View.VISIBLE }
        // Counts the watch reports the server has received so far, so only the ones this test
        // causes are compared.
        val reports = { StubServer.requests().count { it == "PUT /target-ads/view-and-qualified" } }
        val before = reports()
        shadowOf(ads.mBinding.video).onCompletionListener.onCompletion(null)
        await { ads.mBinding.img.visibility == View.VISIBLE && ads.mBinding.loading.visibility == View.GONE }
        // At 4 seconds the closing image is still up and no report has gone out; at 5 the activity
        // finishes and exactly one report is sent.
        idleFor(4)
        assertEquals(before, reports())
        idleFor(1)
        await { ads.isFinishing }
        assertEquals(before + 1, reports())
    }

    @Test
    fun targetAdsPlayCountTheWatchedTimeReportOnceAndFinish() {
        // commit() writes synchronously, so the campaign id is in place before the activity reads
        // it on create.
        prefs.preferences.edit().putString(prefs.targetCampaignIdKey, "1").commit()
        val controller = open(GalleRixActivity::class.java)
        val ads = controller.get()
        await { ads.hasStarted }
        assertEquals(View.VISIBLE, ads.mBinding.cardRemainingTime.visibility)
        assertEquals(2, ads.targetAdsList.size)
        idleFor(5)
        await { ads.adIndex == 1 && ads.mBinding.video.visibility == View.VISIBLE }
        val video = shadowOf(ads.mBinding.video)
        assertEquals(ads.targetAdsList[1].media.url, video.videoPath)
        // Marking the video prepared is what lets its playing time count toward watchedTime.
        video.onPreparedListener.onPrepared(MediaPlayer())
        idleFor(5)
        // About 5 seconds on the image plus 5 on the video give at least 10, enough to be
        // qualified.
        assertTrue(ads.watchedTime >= 10)
        assertTrue(ads.isQualified)
        video.onCompletionListener.onCompletion(null)
        await { ads.isFinishing }
        val report = ads.getViewModel().targetAds.value!!
        assertEquals(1, report.status)
        // Closing after the activity has stopped leaves the same report object in place, so no
        // second report is made.
        controller.pause().stop()
        ads.mBinding.imgClose.performClick()
        idle()
        assertSame(report, ads.getViewModel().targetAds.value)
        controller.destroy()
    }

    @Test
    fun aWatchReportTheServerRefusesOrThatFindsNoNetworkStillEndsTheAds() {
        // Each pair breaks the report after the ads have loaded: an unknown campaign id makes the
        // server answer not found, and going offline stops the request; the string is the message
        // expected in the result.
        val cuts = listOf<Pair<() -> Any, String>>({ prefs.preferences.edit().putString(prefs.targetCampaignIdKey, "999").commit() } to "Target ad not found.",
            { setOnline(false) } to "Network is down.\nPlease check\nyour INTERNET connection!")
        for ((cut, message) in cuts) {
            // Each round restores campaign 1 and the network so the ads load before the cut is
            // applied.
            prefs.preferences.edit().putString(prefs.targetCampaignIdKey, "1").commit()
            setOnline(true)
            val ads = open(GalleRixActivity::class.java).get()
            await { ads.hasStarted }
            idleFor(5)
            await { ads.adIndex == 1 && ads.mBinding.video.visibility == View.VISIBLE }
            cut()
            shadowOf(ads.mBinding.video).onCompletionListener.onCompletion(null)
            await { ads.isFinishing }
            assertEquals(message, ads.getViewModel().targetAds.value!!.message)
        }
    }

    @Test
    fun targetAdsOfNoStoredCampaignOrOfflineShowNothing() {
        val ads = open(GalleRixActivity::class.java).get()
        // With no campaign stored, the view model ends with status 2 and nothing is listed.
        await { ads.getViewModel().message.value?.status == 2 }
        assertTrue(ads.targetAdsList.isEmpty())
        setOnline(false)
        prefs.preferences.edit().putString(prefs.targetCampaignIdKey, "1").commit()
        val offline = open(GalleRixActivity::class.java).get()
        // Offline, status 2 is set already by the time setup returns, without waiting, and
        // playback never starts.
        assertEquals(2, offline.getViewModel().message.value!!.status)
        assertFalse(offline.hasStarted)
    }

    @Test
    fun bannersOfTheStoredCampaignPlayInTurnUntilClosed() {
        prefs.preferences.edit().putString(prefs.campaignIdKey, "1").commit()
        val banners = open(BannerAdActivity::class.java).get()
        await { banners.mediaItems.size == 2 }
        assertEquals(View.GONE, banners.binding.progressBar.visibility)
        // A Glide request bound to imgBanner shows that an image load was started for the banner.
        assertNotNull(DrawableImageViewTarget(banners.binding.imgBanner).request)
        assertEquals(1, banners.mediaIndex)
        // IMAGE_MILLIS / 1000 seconds on one banner moves mediaIndex from 1 to 2.
        idleFor(BannerAdActivity.IMAGE_MILLIS / 1000)
        assertEquals(2, banners.mediaIndex)
        banners.binding.imgClose.performClick()
        assertTrue(banners.isFinishing)
    }

    @Test
    fun bannersTheServerRefusesAreAskedForOnceMoreOnly() {
        prefs.preferences.edit().putString(prefs.campaignIdKey, "1").commit()
        // The server refuses this token, so each banner request fails.
        useToken("revoked-token")
        val asked = { StubServer.requests().count { it == "POST /banner-campaigns/get-media-by-mac-address" } }
        val before = asked()
        val banners = open(BannerAdActivity::class.java).get()
        // A refused banner request is sent exactly twice: the first try and one retry.
        await { asked() == before + 2 }
        // Real time plus idle give a third request the chance to appear before the count is
        // checked again.
        Thread.sleep(500)
        idle()
        assertEquals(before + 2, asked())
        assertEquals(View.GONE, banners.binding.progressBar.visibility)
    }

    @Test
    fun bannersOfflineShowTheConnectionDialogWhoseOkCloses() {
        prefs.preferences.edit().putString(prefs.campaignIdKey, "1").commit()
        setOnline(false)
        val controller = open(BannerAdActivity::class.java)
        val banners = controller.get()
        idle()
        assertTrue(banners.dialog.isShowing)
        assertEquals(app.getString(R.string.internet_connection), banners.dialog.findViewById<TextView>(R.id.tvMessage).text.toString())
        banners.dialog.findViewById<View>(R.id.btn_ok).performClick()
        assertTrue(banners.isFinishing)
        controller.pause().stop().destroy()

        // A second offline opening also finishes once SimiApp's permissionGranted becomes true.
        val again = open(BannerAdActivity::class.java).get()
        SimiApp.instance.permissionGranted.value = true
        assertTrue(again.isFinishing)
    }

    @Test
    fun covidCardListsTheCountriesTheSearchFiltersThemAndOfflineOrRefusedShowsTheMessage() {
        startHome()
        HomeFragment.instance!!.binding!!.covidCard.performClick()
        idle()
        val covid = current() as CovidDetailsFragment
        await { covid.covidAdapter.itemCount == 3 }
        assertEquals("Australia", row(covid.mBinding.rvCovidDetails, 0).findViewById<TextView>(R.id.country_name).text.toString())
        assertEquals("24414", row(covid.mBinding.rvCovidDetails, 0).findViewById<TextView>(R.id.deaths_number).text.toString())
        // The lower-case query "zeal" still matches "New Zealand", and clearing the text brings
        // back all three rows.
        covid.mBinding.tvCovidSearch.setText("zeal")
        assertEquals(listOf("New Zealand"), covid.covidAdapter.items.map { it.countryName })
        covid.mBinding.tvCovidSearch.setText("")
        assertEquals(3, covid.covidAdapter.itemCount)
        covid.mBinding.covidBackArrow.performClick()
        idle()
        assertEquals(R.id.homeFragment, nav().currentDestination!!.id)

        // Offline, opening the card shows the network_error toast and an empty list.
        setOnline(false)
        HomeFragment.instance!!.binding!!.covidCard.performClick()
        idle()
        assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast())
        assertEquals(0, (current() as CovidDetailsFragment).covidAdapter.itemCount)

        nav().navigateUp()
        idle()
        setOnline(true)
        useToken("revoked-token")
        launcherPage().binding!!.covidCard.performClick()
        // With the refused token, the server's "Unauthenticated." answer is shown as a toast and
        // nothing is listed.
        await { ShadowToast.getTextOfLatestToast() == "Unauthenticated." }
        assertEquals(0, (current() as CovidDetailsFragment).covidAdapter.itemCount)
    }
}
