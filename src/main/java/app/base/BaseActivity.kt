/*
 * Base for the app's activities: it pins light mode and a font scale of 1, registers screen on/off
 * and package-change receivers, sets a default wallpaper, and goes to group selection when the
 * app-wide updateAvailable or connected flag turns true. An idle timer is one runnable posted on a
 * main-looper handler after screenSaverTime milliseconds; onResume and each user interaction
 * repost it, onStop and onDestroy remove it, and when it fires it opens the screen saver or banner
 * ads. myPreference is read in onCreate but not assigned here, so it must be set before onCreate
 * runs.
 */
package app.base

import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Window
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Observer
import com.ralvemex.app.MainActivity
import com.ralvemex.app.SimiApp
import app.allapps.ProfileRepository
import com.auth0.android.Auth0
import com.ralvemex.app.broadcast.NewAppInstalledReceiver
import com.ralvemex.app.broadcast.ScreenOnOffReceiver
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.auth0.android.authentication.storage.CredentialsManager
import app.popup.PreferenceStore
import com.auth0.android.authentication.AuthenticationAPIClient
import com.ralvemex.app.ui.group_selection.GroupSelectionViewModel
import com.ralvemex.app.ui.images.ImagesViewModel
import com.ralvemex.app.ui.login.LoginViewModel
import com.ralvemex.app.ui.banner_ads.BannerAdActivity
import com.ralvemex.app.ui.target_ads.GalleRixActivity
import com.ralvemex.app.ui.screen_saver.ScreenSaverActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseActivity : InjectableActivityBase() {
    val loginViewModel: LoginViewModel by viewModels()
    private val groupViewModel: GroupSelectionViewModel by viewModels()
    private val imagesViewModel: ImagesViewModel by viewModels()
    lateinit var profileLocalDataSource: ProfileRepository
    private lateinit var handler: Handler
    private lateinit var runnable: Runnable
    lateinit var myPreference: PreferenceStore
    private var _isInitialized = false
    private var screenOnOffReceiver: ScreenOnOffReceiver? = null
    private var appInstalledReceiver: NewAppInstalledReceiver? = null

    /**
     * Evaluated once when the activity object is built, so signing in or out later does not change
     * it for this instance; the runnable checks this snapshot.
     */
    val ready = CredentialsManager(
        AuthenticationAPIClient(Auth0(SimiApp.instance)),
        SharedPreferencesStorage(SimiApp.instance)
    ).hasValidCredentials()

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val mode = AppCompatDelegate.getDefaultNightMode()
        // Only changes the mode when it differs, because setting the default night mode makes
        // AppCompat re-apply it to running activities.
        if (mode != AppCompatDelegate.MODE_NIGHT_NO) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // to prevent zoom
        val configuration: Configuration? = resources.configuration
        if (configuration != null) {
            configuration.fontScale = 1.0F
            val metrics = resources.displayMetrics
            val wm = getSystemService(WINDOW_SERVICE) as WindowManager
            wm.defaultDisplay.getMetrics(metrics)
            // With fontScale pinned at 1.0, scaledDensity equals density, so at density 2.0 a 10sp
            // text takes 20 pixels whatever the system font size.
            metrics.scaledDensity = configuration.fontScale * metrics.density
            baseContext.applicationContext
                .createConfigurationContext(configuration)
            baseContext.resources.displayMetrics.setTo(metrics)
        }

        //screensaver receiver
        val screenOnOffReceiver = ScreenOnOffReceiver(this).also { screenOnOffReceiver = it }
        // Registered on the application context; onDestroy unregisters it.
        applicationContext.registerReceiver(screenOnOffReceiver, screenOnOffReceiver.createIntentFilter())

        //new application install receiver
        val appInstalledReceiver = NewAppInstalledReceiver().also { appInstalledReceiver = it }
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.intent.action.PACKAGE_ADDED")
        intentFilter.addAction("android.intent.action.PACKAGE_REMOVED")
        intentFilter.addAction("android.intent.action.PACKAGE_REPLACED")
        // Package broadcasts carry a package: data URI, so without this scheme the filter would
        // match none of them.
        intentFilter.addDataScheme("package")
        // Registered on the activity, unlike the screen receiver, and unregistered from it in
        // onDestroy.
        this.registerReceiver(appInstalledReceiver, intentFilter)

        //set background
        CoroutineScope(Dispatchers.Main).launch { WallpaperSetCoroutine(this@BaseActivity) }

        // observe update available
        SimiApp.instance?.updateAvailable?.observe(
            this,
            Observer<Boolean?> { if (it == true) returnToGroupSelection() }
        )
        SimiApp.instance?.connected?.observe(
            this,
            Observer<Boolean?> { result ->
                if (result == true) returnToGroupSelection()
            }
        )
        SimiApp.instance?.loading?.observe(this, object : Observer<Boolean?> { override fun onChanged(result: Boolean?) {
            // Set when a new screen saver time is stored: the countdown restarts with it.
            if (result == true) {
                // Removing first keeps at most one pending post of the runnable, since postDelayed
                // alone would queue a second.
                cancelRefresh()
                if (!myPreference.screenSaverTime.isNullOrEmpty()) scheduleRefresh()
            }
        }})

        groupViewModel.result.observe(this, Observer { isGroupSubmitSuccess ->
        })

        // observe login state
        loginViewModel.loginResponse.observe(
            this,
            Observer { loginState ->
            }
        )

        // Main looper, so the runnable's startActivity runs on the UI thread; handler and runnable
        // must exist before the first scheduleRefresh below.
        handler = Handler(Looper.getMainLooper())
        //initialize runnable object
        runnable = Runnable {
            // Only a signed-in session starts them, as for ScreenOnOffReceiver, and never over a showing ad.
            if (!ready || !myPreference.isLoggedIn() || this is BannerAdActivity || this is GalleRixActivity) return@Runnable
            // A campaign shows its banner ads, otherwise the screen saver runs.
            val target = if (myPreference.campaignId.isNullOrEmpty()) ScreenSaverActivity::class.java else BannerAdActivity::class.java
            // CLEAR_TOP finishes the activities above an existing instance of the target instead
            // of stacking another copy.
            startActivity(Intent(this, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }

        //start operations if screensaver time is not null or empty
        if(!myPreference.screenSaverTime.isNullOrEmpty()){
            // onResume runs right after onCreate and cancels before reposting, so only one post
            // remains pending.
            scheduleRefresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelRefresh()
        // Each receiver is unregistered from the same context it was registered on; unregistering
        // from the other would throw IllegalArgumentException.
        screenOnOffReceiver?.let { applicationContext.unregisterReceiver(it) }
        appInstalledReceiver?.let { unregisterReceiver(it) }
    }

    override fun onResume() {
        super.onResume()
        // Every return to the foreground restarts the full delay.
        cancelRefresh()
        if(!myPreference.screenSaverTime.isNullOrEmpty()){
            scheduleRefresh()
        }
    }

    override fun onStop() {
        super.onStop()
        cancelRefresh()
    }

    override fun onUserInteraction() {
        // Called for each touch, key or trackball event dispatched to the activity, so with
        // screenSaverTime "30000" the timer fires 30 seconds after the last touch.
        super.onUserInteraction()
        cancelRefresh()
        if(!myPreference.screenSaverTime.isNullOrEmpty()){
            scheduleRefresh()
        }
    }

    /**
     * An expired subscription or a removal from the group leaves for group selection, as the side
     * menu's "change group" does. The flags are cleared first, so the new screens do not leave again.
     */
    open fun returnToGroupSelection() {
        SimiApp.instance.updateAvailable.value = false
        SimiApp.instance.connected.value = false
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("isExpired", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finishAffinity()
    }

    open fun scheduleRefresh() {
        // screenSaverTime holds milliseconds as text; the callers here check it for null or empty
        // first, and a non-numeric value makes toLong throw NumberFormatException.
        handler.postDelayed(runnable, myPreference.screenSaverTime!!.toLong())
    }

    open fun cancelRefresh() {
        handler.removeCallbacks(runnable)
    }
}
