/*
 * Opens HomeActivity as the base class's signed-in setup leaves it and checks which activities get
 * started by idle time, by the Display screen's timeout menu, by screen-on broadcasts and by a
 * group change. It also covers the receivers an activity registers while it lives and what
 * ScreenSaverActivity shows and when it closes. started() drains the application shadow's queue of
 * started activities, so each test calls it once after opening HomeActivity to drop the starts
 * made while opening. Time passes on the main looper's clock through idleFor, so the countdowns
 * run without real waiting.
 */
package com.ralvemex.app.media

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.WindowManager
import android.widget.ListView
import androidx.appcompat.view.menu.MenuAdapter
import app.model3.ScreenSaver
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.ralvemex.app.MainActivity
import com.ralvemex.app.SimiApp
import com.ralvemex.app.broadcast.NewAppInstalledReceiver
import com.ralvemex.app.broadcast.ScreenOnOffReceiver
import com.ralvemex.app.ui.banner_ads.BannerAdActivity
import com.ralvemex.app.ui.screen_saver.ScreenSaverActivity
import com.ralvemex.app.ui.settings.DisplayFragment
import com.ralvemex.app.ui.settings.SettingFragment
import com.ralvemex.app.ui.storage_selection.StorageSelectionFragment
import com.simiconnect.similauncher.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Date

/**
 * What every BaseActivity starts (receivers, idle timer, the session
 * flags) and the screen saver it leads to, from HomeActivity as the signed-in app opens it.
 */
@RunWith(RobolectricTestRunner::class)
class MediaScreenSaverJobsTest : MediaJobsTestBase() {

    /**
     * The four window flags that screen-off is expected to set together; the window's flags are
     * masked with this value so unrelated flags do not affect the comparison.
     */
    private val flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD

    /** The activities started since the last call, by class name. */
    private fun started(): List<String> = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }.toList()

    /**
     * Classes of the receivers registered right now, so a count of 2 would show a duplicate
     * registration and 0 shows that they were unregistered.
     */
    private fun receivers() = shadowOf(app).registeredReceivers.map { it.broadcastReceiver.javaClass }

    /**
     * Runs a fresh ScreenSaverActivity through create, start and resume, so each call reads
     * whatever screen saver is stored at that moment.
     */
    private fun saver(): ScreenSaverActivity =
        Robolectric.buildActivity(ScreenSaverActivity::class.java, Intent(app, ScreenSaverActivity::class.java)).setup().get()

    /**
     * With 15000 ms stored, 14 s start nothing and 2 more (16 s in all) start exactly
     * ScreenSaverActivity; once a campaign id is stored, the next countdown starts
     * BannerAdActivity instead.
     */
    @Test
    fun idleTimeStartsTheScreenSaverOrTheBannersOfACampaign() {
        // The time is a string of milliseconds; 15000 ms falls between the 14 s and 16 s steps
        // below.
        prefs.setScreenSaverTime("15000")
        startHome()
        started()
        idleFor(14)
        assertFalse(ScreenSaverActivity::class.java.name in started())
        idleFor(2)
        assertEquals(listOf(ScreenSaverActivity::class.java.name), started())

        prefs.preferences.edit().putString(prefs.campaignIdKey, "1").commit()
        // Restarts the countdown, so the 16 s below are measured from here.
        home!!.get().onUserInteraction()
        idleFor(16)
        assertEquals(listOf(BannerAdActivity::class.java.name), started())
    }

    /** Opens the Display screen's timeout menu and picks this entry from the shown popup. */
    private fun pickTimeout(display: DisplayFragment, entry: Int) {
        display.binding.layoutTimer.performClick()
        idle()
        // The timeout menu shows as a ListView popup backed by appcompat's MenuAdapter, so the
        // entry is found by its menu item id rather than by a fixed position.
        val list = shadowOf(app).latestPopupWindow.contentView as ListView
        val menu = list.adapter as MenuAdapter
        // first throws if no entry carries this id.
        val position = (0 until menu.count).first { menu.getItem(it).itemId == entry }
        // Passes the row view, its position and its item id, as a tap on the row would.
        list.performItemClick(list.getChildAt(position), position, menu.getItemId(position))
        idle()
    }

    /**
     * With 60000 ms stored, picking 15 seconds starts the saver after 16 s, so the pick replaced
     * the running countdown; picking never then lets 70 s pass, more than the stored 60 s, with no
     * start at all.
     */
    @Test
    fun aTimeoutPickedOnTheDisplayScreenRestartsTheCountdown() {
        prefs.setScreenSaverTime("60000")
        startHome()
        sideMenu().mBinding.layoutSetting.performClick()
        idle()
        // Row 0 of the settings list is the Display screen.
        row((current() as SettingFragment).binding.settingRecyclerview, 0).performClick()
        idle()
        val display = current() as DisplayFragment
        started()
        pickTimeout(display, R.id.seconds_15)
        idleFor(16)
        assertEquals(listOf(ScreenSaverActivity::class.java.name), started())
        pickTimeout(display, R.id.never)
        idleFor(70)
        assertEquals(emptyList<String>(), started())
    }

    @Test
    fun screenOffKeepsTheWindowAwakeAndScreenOnStartsTheSaverOrTheBanners() {
        prefs.setScreenSaverTime("30000")
        val activity = startHome()
        started()
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        idle()
        // All four flags must be set at once after screen-off; the screen-on below clears every
        // one of them.
        assertEquals(flags, activity.window.attributes.flags and flags)
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        idle()
        assertEquals(0, activity.window.attributes.flags and flags)
        assertEquals(listOf(ScreenSaverActivity::class.java.name), started())

        // A stored campaign turns the screen-on start into the banners.
        prefs.preferences.edit().putString(prefs.campaignIdKey, "1").commit()
        // The same broadcast now starts BannerAdActivity because a campaign id is stored.
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        idle()
        assertEquals(listOf(BannerAdActivity::class.java.name), started())

        // Without a stored time the banners open once the app instance is initialized.
        prefs.setScreenSaverTime("")
        SimiApp.instance.initialized = true
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        idle()
        // Also checks that the empty time does not fall back to the screen saver.
        assertEquals(listOf(BannerAdActivity::class.java.name), started())
    }

    /**
     * Three cases, each opened with 15000 ms stored: the login flag cleared, the login flag set
     * with a token that expired a second ago, and a valid session with an empty time; in none of
     * them may 20 s of idling or a screen-on start the saver or the banners.
     */
    @Test
    fun signedOutOrWithoutATimeNeitherTimerNorScreenOnStartsTheSaver() {
        val signOuts = listOf(
            { prefs.preferences.edit().putBoolean(prefs.loginKey, false).commit() },
            {
                prefs.preferences.edit().putBoolean(prefs.loginKey, true).commit()
                // The expiry lies 1000 ms in the past, so the stored credentials are expired while
                // the login flag still claims a session.
                useToken("stub-access-token-kiosk", Date(System.currentTimeMillis() - 1000))
            },
            { signIn(); prefs.setScreenSaverTime("") })
        for (signOut in signOuts) {
            prefs.setScreenSaverTime("15000")
            signOut()
            startHome()
            started()
            idleFor(20)
            app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
            idle()
            // Only saver and banner starts are checked; any other activity may still be started.
            assertEquals(emptyList<String>(), started().filter { it.endsWith("SaverActivity") || it.endsWith("BannerAdActivity") })
            // Destroys this HomeActivity so the next case opens a fresh one.
            finishHome()
        }
    }

    @Test
    fun receiversAreRegisteredWhileTheActivityLivesAndPackageChangesReachTheApp() {
        startHome()
        // Exactly one of each: a second registration by the same activity would fail here.
        assertEquals(1, receivers().count { it == ScreenOnOffReceiver::class.java })
        assertEquals(1, receivers().count { it == NewAppInstalledReceiver::class.java })
        // The launcher handles a removal once, and then empties the value.
        val removed = mutableListOf<String?>()
        // The observer records every value, so the removed package is seen even though the value
        // is emptied afterwards.
        SimiApp.instance.userNameLive.observeForever { removed += it }
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.example.fresh")))
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:org.example.gone")))
        idle()
        // The added package's name is expected in deviceIdLive.
        assertEquals("org.example.fresh", SimiApp.instance.deviceIdLive.value)
        assertTrue("org.example.gone" in removed)
        finishHome()
        // Destroying the activity must unregister both receivers.
        assertEquals(0, receivers().count { it == ScreenOnOffReceiver::class.java })
        assertEquals(0, receivers().count { it == NewAppInstalledReceiver::class.java })
    }

    /**
     * Group 2 must toast the expired-subscription message and group 3 the removal message; either
     * way HomeActivity finishes and MainActivity starts with isExpired set.
     */
    @Test
    fun anExpiredSubscriptionOrARemovalShowsItsMessageAndLeavesForGroupSelection() {
        for ((group, message) in listOf("2" to R.string.subscription_expired, "3" to R.string.removed_from_the_group)) {
            val activity = startHome()
            sideMenu().mBinding.layoutStorage.performClick()
            idle()
            val storage = current() as StorageSelectionFragment
            // Waits until the storage screen has listed media, so the default card is ready to
            // open.
            await { storage.mediaList.size > 0 }
            started()
            // The group changes only after the screen has loaded; the click below is what the test
            // expects to meet the new group.
            prefs.preferences.edit().putString(prefs.userGroupIdKey, group).commit()
            storage.binding.cardDefault.performClick()
            await { activity.isFinishing && ShadowToast.getTextOfLatestToast() == app.getString(message) }
            // Keeps only the last of the queued starts, since others may be queued before the
            // return to MainActivity.
            val back = generateSequence { shadowOf(app).nextStartedActivity }.toList().last()
            assertEquals(MainActivity::class.java.name, back.component!!.className)
            assertTrue(back.getBooleanExtra("isExpired", false))
            finishHome()
            // Restores group 1 so the next iteration starts from a valid group.
            prefs.preferences.edit().putString(prefs.userGroupIdKey, "1").commit()
        }
    }

    @Test
    fun theSaverShowsTheStoredImageOrVideoAndClosesOnInstallOrTouch() = runBlocking {
        // The DAO methods are suspend functions, hence the test body runs in runBlocking.
        val dao = singleton.profileRepository.profileDao
        var saver = saver()
        // With nothing stored the saver still shows an image, and installStarted then closes it.
        await { saver.binding.imgBannerAd.drawable != null }
        SimiApp.instance.installStarted.value = true
        idle()
        assertTrue(saver.isFinishing)

        dao.insertScreenSaver(ScreenSaver("1", file("ocean.png"), "image/png"))
        saver = saver()
        // Reads the Glide request tagged on the view, which shows a load was started even before
        // its drawable arrives.
        await { DrawableImageViewTarget(saver.binding.imgBannerAd).request != null }
        assertEquals(View.GONE, saver.binding.videoBannerAd.visibility)

        dao.insertScreenSaver(ScreenSaver("1", file("clip.mp4"), "video/mp4"))
        saver = saver()
        await { saver.binding.videoBannerAd.visibility == View.VISIBLE }
        // The shadow records the path given to the VideoView, which must be the stored file's URL.
        assertEquals(file("clip.mp4"), shadowOf(saver.binding.videoBannerAd).videoPath)
        assertFalse(saver.isFinishing)
        // A tap anywhere on the container closes the saver.
        saver.binding.container.performClick()
        assertTrue(saver.isFinishing)
    }
}
