package com.ralvemex.app.media

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.View
import app.base.BaseApplication
import app.base.SingletonC
import app.base.ViewModelC
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.auth0.android.result.Credentials
import com.ralvemex.app.SignInSupport
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.bootstrap.AppEnvironment
import app.drawer.AppDrawerGrid
import app.popup.PreferenceStore
import app.popup.SessionConfig
import com.ralvemex.app.HomeActivity
import com.ralvemex.app.PagerFragment
import com.ralvemex.app.storage.StorageFragment
import com.ralvemex.app.ui.storage_selection.StorageSelectionFragment
import com.ralvemex.app.ui.home.HomeFragment
import com.ralvemex.app.ui.drawer.DrawerFragment
import com.simiconnect.similauncher.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.StubServer

/** The replacement server for the media job tests, and the app's components the jobs run in. */
abstract class MediaJobsTestBase {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            val port = SignInSupport.startServer(0)
            System.setProperty("base_url", "http://127.0.0.1:$port/")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            StubServer.stop()
            System.clearProperty("base_url")
        }
    }

    protected val app get() = RuntimeEnvironment.getApplication()
    protected val prefs get() = PreferenceStore(app)
    protected var home: ActivityController<HomeActivity>? = null
    protected val singleton get() = (app as BaseApplication).generatedComponent() as SingletonC

    /** A view model as the Hilt factory builds it. */
    protected fun <T> viewModel(type: Class<T>): T =
        type.cast(ViewModelC(singleton, null).hiltViewModelMap[type.name]!!.get())

    protected fun setOnline(online: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = if (online) ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        } else null
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** This device is the seeded hall tablet; the kiosk owner signs in through the Auth0 stand-in. */
    @Before
    fun signIn() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "hall-tablet-0001")
        setOnline(true)
        val manager = SignInSupport.signIn(app)
        assertTrue(manager.hasValidCredentials())
        prefs.preferences.edit().putBoolean(prefs.loginKey, true).putString(prefs.profileIdKey, "1")
            .putString(prefs.userGroupIdKey, "1").putString(prefs.deviceIdKey, "hall-tablet-0001").commit()
    }

    /** Stores this token as the signed-in one (the server refuses any it did not hand out). */
    protected fun useToken(token: String, expiresAt: java.util.Date = java.util.Date(System.currentTimeMillis() + 3_600_000)) =
        CredentialsManager(AuthenticationAPIClient(Auth0(app)), SharedPreferencesStorage(app))
            .saveCredentials(Credentials("id", token, "Bearer", null, expiresAt, "openid"))

    @After
    fun finishHome() {
        home?.pause()?.stop()?.destroy()
        home = null
        idle()
    }

    /** A file the replacement server serves. */
    protected fun file(name: String) = System.getProperty("base_url") + "files/" + name

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets this much time pass on the main looper's clock. */
    protected fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds))

    /** Retrofit and Room answer on their threads; the results arrive through the main looper. */
    protected fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
        assertTrue("timed out", done())
    }

    /** HomeActivity as the signed-in app opens it, on its launcher page. */
    protected fun startHome(): HomeActivity {
        HomeFragment.instance = null
        AppDrawerGrid.shownApps = null
        AppEnvironment.instance = null
        SessionConfig.instance = null
        home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        idle()
        launcherPage()
        return home!!.get()
    }

    /** The home graph's pager turned to its launcher page. */
    protected fun launcherPage(): HomeFragment {
        (current() as PagerFragment).binding.d.let { (it as ViewPager2).setCurrentItem(1, false) }
        await { HomeFragment.instance?.view != null }
        return HomeFragment.instance!!
    }

    /** The gallery opened from the storage screen, once that has loaded and [loaded] has run on it. */
    protected fun gallery(loaded: (StorageSelectionFragment) -> Unit = {}): StorageFragment {
        startHome()
        sideMenu().mBinding.layoutStorage.performClick()
        idle()
        val selection = current() as StorageSelectionFragment
        await { selection.binding.tvNoMedia.visibility == View.GONE || selection.binding.cardView2.visibility == View.GONE }
        loaded(selection)
        selection.binding.cardDefault.performClick()
        idle()
        return current() as StorageFragment
    }

    protected fun <T> tab(gallery: StorageFragment, position: Int): T {
        (gallery.binding.pager as ViewPager2).setCurrentItem(position, false)
        idle()
        @Suppress("UNCHECKED_CAST")
        return gallery.childFragmentManager.findFragmentByTag("f$position") as T
    }

    /** The side menu of the launcher page. */
    protected fun sideMenu() = HomeFragment.instance!!.childFragmentManager.findFragmentById(R.id.side_menu) as DrawerFragment

    /** Long-presses a row and picks an entry of the popup menu it shows. */
    protected fun longPressAndPick(row: android.view.View, entry: Int = 0) {
        row.performLongClick()
        idle()
        val popup = shadowOf(app).latestPopupWindow
        row(popup.contentView.findViewById<RecyclerView>(R.id.popup_recyclerview)
            ?: popup.contentView.findViewById(R.id.rv_popup), entry).performClick()
        idle()
    }

    /** The screen the home graph shows. */
    protected fun current(): Fragment {
        val host = home!!.get().supportFragmentManager.findFragmentById(R.id.home_nav_host) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    protected fun nav() = NavHostFragment.findNavController(current())

    /** The row at this position of a list on screen. */
    protected fun row(list: Any, position: Int) = (list as RecyclerView).let { rv ->
        await { rv.findViewHolderForAdapterPosition(position) != null }
        rv.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
