/*
 * Walks HomeActivity's side menu into the settings screens: the settings list and its About
 * screen, then Display and its wallpaper and screen saver pickers. Rows are seeded through the
 * profile DAO inside runBlocking, and every load is polled with await because Retrofit and Room
 * answer on other threads. The last two tests check that setting the Default by long press reaches
 * the launcher page's background and the next screen saver, which reads the choice again from the
 * DAO. settings() reuses an open HomeActivity, so the helpers can be chained within one test.
 */
package com.ralvemex.app.media

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model3.Profile
import app.model3.ScreenSaver
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.ralvemex.app.ui.home.HomeFragment
import com.ralvemex.app.ui.screen_saver.ScreenSaverActivity
import com.ralvemex.app.ui.settings.AboutFragment
import com.ralvemex.app.ui.settings.DisplayFragment
import com.ralvemex.app.ui.settings.ScreenSaverFragment
import com.ralvemex.app.ui.settings.SettingFragment
import com.ralvemex.app.ui.settings.WallpaperFragment
import com.simiconnect.similauncher.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The settings screens of HomeActivity's side menu. */
@RunWith(RobolectricTestRunner::class)
class MediaSettingsScreensTest : MediaJobsTestBase() {

    /**
     * A getter, so it reads the component each time rather than holding one from before the app
     * was set up.
     */
    private val dao get() = singleton.profileRepository.profileDao

    private fun settings(): SettingFragment {
        // Opens HomeActivity only if none is open, so tests that opened it first keep that
        // activity and its state.
        if (home == null) startHome()
        sideMenu().mBinding.layoutSetting.performClick()
        idle()
        return current() as SettingFragment
    }

    /** A picker of the Display screen: 0 wallpaper, 1 screen saver. */
    private fun picker(displayRow: Int): Any {
        // Settings row 0 leads to Display, whose row then opens the picker; each click is idled so
        // navigation has landed before current() is read.
        row(settings().binding.settingRecyclerview, 0).performClick()
        idle()
        row((current() as DisplayFragment).binding.settingRecyclerview, displayRow).performClick()
        idle()
        return current()
    }

    /**
     * Long-presses the Default row of a picker (0 wallpaper, 1 screen saver) that also lists a stored
     * choice, picks the popup's entry and waits until [stored] is gone; opened again, the picker
     * lists only the Default, marked.
     */
    private fun setTheDefault(displayRow: Int, stored: suspend () -> Any?) {
        // Looks the list up by id so the same lambda works for WallpaperFragment and
        // ScreenSaverFragment.
        val list = { picker: Any -> (picker as androidx.fragment.app.Fragment).view!!.findViewById<RecyclerView>(R.id.setting_recyclerview) }
        val picker = picker(displayRow)
        // Two rows: the Default at position 0 and the stored choice.
        await { list(picker).adapter?.itemCount == 2 }
        longPressAndPick(row(list(picker), 0))
        // stored is a suspend lambda, so each poll of await runs it in runBlocking; the loop ends
        // once the DAO returns null.
        await { runBlocking { stored() } == null }
        // Going back to Display and reopening the picker builds a fresh list from the DAO instead
        // of reading the old one.
        nav().navigateUp()
        idle()
        row((current() as DisplayFragment).binding.settingRecyclerview, displayRow).performClick()
        idle()
        val again = list(current())
        // One row left means the stored choice is gone and only the Default remains.
        await { again.adapter?.itemCount == 1 }
        assertEquals(View.VISIBLE, row(again, 0).findViewById<View>(R.id.selected).visibility)
    }

    private fun text(view: View, id: Int) = (view.findViewById<TextView>(id)).text.toString()

    /**
     * The settings list must show these five labels in this order; row 1 starts the system
     * settings, and row 2 opens About, which shows the seeded device's name and version 1.2, and
     * whose back button returns to the settings list.
     */
    @Test
    fun settingsListOpensAboutWithTheDeviceNameAndTheVersion() {
        val list = settings().binding.settingRecyclerview
        val labels = listOf(R.string.display, R.string.device_settings, R.string.about, R.string.terms_conditions, R.string.privacy_policy)
        labels.forEachIndexed { i, label -> assertEquals(app.getString(label), text(row(list, i), R.id.setting_item_textview)) }
        row(list, 1).performClick()
        assertEquals(android.provider.Settings.ACTION_SETTINGS, shadowOf(app).nextStartedActivity.action)
        row(list, 2).performClick()
        idle()
        val about = current() as AboutFragment
        // The name arrives after a network reply, hence the wait.
        await { about.binding.tvDeviceName.text.toString() == "Hall tablet" }
        assertEquals("1.2", about.binding.tvAppVersion.text.toString())
        about.binding.imgBack.performClick()
        idle()
        assertEquals(R.id.settingFragment, nav().currentDestination!!.id)
    }

    /**
     * Offline, About opens but toasts the network error; online with an unknown device id, the
     * toast differs and the name stays empty.
     */
    @Test
    fun aboutOfflineOrForAnUnknownDeviceShowsTheMessage() {
        val list = settings().binding.settingRecyclerview
        setOnline(false)
        row(list, 2).performClick()
        idle()
        assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast())
        nav().navigateUp()
        idle()
        setOnline(true)
        prefs.setDeviceId("no-such-device")
        row((current() as SettingFragment).binding.settingRecyclerview, 2).performClick()
        // Waits for any toast other than the network error; its text is not checked.
        await { ShadowToast.getTextOfLatestToast() != app.getString(R.string.network_error) }
        assertEquals("", (current() as AboutFragment).binding.tvDeviceName.text.toString())
    }

    /**
     * With a stored image wallpaper, the picker lists two rows with only the stored one marked;
     * removing it by long press deletes the profile and toasts once.
     */
    @Test
    fun wallpaperPickerMarksTheStoredWallpaperAndALongPressRemovesIt() = runBlocking {
        dao.insertProfile(Profile("1", file("ocean.png"), "image/png"))
        val picker = picker(0) as WallpaperFragment
        await { picker.wallpapers.size == 2 }
        assertNotEquals(View.VISIBLE, row(picker.mBinding.settingRecyclerview, 0).findViewById<View>(R.id.selected).visibility)
        assertEquals(View.VISIBLE, row(picker.mBinding.settingRecyclerview, 1).findViewById<View>(R.id.selected).visibility)
        longPressAndPick(row(picker.mBinding.settingRecyclerview, 1))
        await { runBlocking { dao.getProfile("1") } == null }
        assertEquals(app.getString(R.string.wallpaper_updated), ShadowToast.getTextOfLatestToast())
        // A count of 1 shows the removal was toasted once only.
        assertEquals(1, ShadowToast.shownToastCount())
    }

    /**
     * A stored video saver shows its duration label and is marked; removing it toasts once, and
     * back leads to Display with the row gone from the DAO.
     */
    @Test
    fun screenSaverPickerMarksTheStoredSaverAndALongPressRemovesIt() = runBlocking {
        dao.insertScreenSaver(ScreenSaver("1", file("clip.mp4"), "video/mp4"))
        val picker = picker(1) as ScreenSaverFragment
        await { picker.screenSaverItems.size == 2 }
        val saver = row(picker.mBinding.settingRecyclerview, 1)
        assertEquals(View.VISIBLE, saver.findViewById<View>(R.id.selected).visibility)
        assertEquals(View.VISIBLE, saver.findViewById<View>(R.id.video_duration).visibility)
        longPressAndPick(saver)
        await { ShadowToast.getTextOfLatestToast() == app.getString(R.string.screen_saver_updated) }
        assertEquals(1, ShadowToast.shownToastCount())
        picker.mBinding.imgBack.performClick()
        idle()
        assertEquals(R.id.displayFragment, nav().currentDestination!!.id)
        assertNull(runBlocking { dao.getScreenSaver("1") })
    }

    /**
     * A stored video wallpaper shows as the launcher's background video; after the Default is set,
     * the launcher shows the background image and hides the video.
     */
    @Test
    fun theWallpaperPickersDefaultSetByLongPressIsWhatTheHomeScreenShowsAfterwards() = runBlocking {
        dao.insertProfile(Profile("1", file("clip.mp4"), "video/mp4"))
        startHome()
        await { HomeFragment.instance!!.mBinding.backgroundVideo.visibility == View.VISIBLE }
        setTheDefault(0) { dao.getProfile("1") }
        // Returns to the home destination without removing it, dropping the settings screens above
        // it.
        nav().popBackStack(R.id.homeFragment, false)
        idle()
        val background = launcherPage().mBinding
        await { background.backgroundImage.visibility == View.VISIBLE }
        assertEquals(View.GONE, background.backgroundVideo.visibility)
        assertNotNull(DrawableImageViewTarget(background.backgroundImage).request)
    }

    /**
     * With a video saver stored and a 30000 ms time, setting the Default makes the saver started
     * after 31 s show the built-in image rather than a video.
     */
    @Test
    fun theScreenSaverPickersDefaultSetByLongPressIsWhatTheSaverShowsNext() = runBlocking {
        dao.insertScreenSaver(ScreenSaver("1", file("clip.mp4"), "video/mp4"))
        prefs.setScreenSaverTime("30000")
        setTheDefault(1) { dao.getScreenSaver("1") }
        idleFor(31)
        // Uses the intent of the last ScreenSaverActivity started; last throws if none was
        // started.
        val start = generateSequence { shadowOf(app).nextStartedActivity }.last { it.component!!.className == ScreenSaverActivity::class.java.name }
        val saver = Robolectric.buildActivity(ScreenSaverActivity::class.java, start).setup().get()
        await { saver.binding.imgBannerAd.drawable != null }
        // The shadow drawable records the resource it was created from, so this shows the built-in
        // image rather than a downloaded one.
        assertEquals(R.drawable.create_screeensaver_one, shadowOf(saver.binding.imgBannerAd.drawable).createdFromResId)
        assertEquals(View.GONE, saver.binding.videoBannerAd.visibility)
    }
}
