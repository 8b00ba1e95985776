/*
 * Shared view helpers: haptic feedback, alpha fades that also switch visibility, toasts, clamping,
 * dp-to-pixel conversion and app launching. launchApp relies on a live HomeFragment.homeFragment
 * for the reveal animation options and for returning to the home page after launch.
 */
package app.popup

import android.content.Context
import android.content.Intent
import android.content.pm.LauncherApps
import android.content.res.Resources
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast
import app.model3.ResolvedApp
import com.ralvemex.app.ui.home.HomeFragment
import kotlin.math.ceil

object UiUtils {

    @JvmStatic
    fun vibrate(view: View) {
        // Without a vibrator service, falls back to the view's own haptic feedback (constant 0,
        // long press).
        val vibrator = view.context.getSystemService("vibrator") as Vibrator?
        if (vibrator == null) {
            view.performHapticFeedback(0)
            return
        }

        // VibrationEffect needs API 26: a 50 ms pulse at amplitude 160 out of 255. Older versions
        // get a 50 ms pulse at default strength.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(
                VibrationEffect.createOneShot(50L, 160)
            )
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(50L)
        }
    }

    @JvmStatic
    fun fadeIn(duration: Long, vararg views: View?) {
        // Null entries are skipped. Visibility becomes VISIBLE when the animation starts, and
        // alpha animates up from its current value.
        for (view in views) {
            view ?: continue
            view.animate()
                .alpha(1f)
                .setDuration(duration)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .withStartAction { view.visibility = View.VISIBLE }
        }
    }

    @JvmStatic
    fun fadeOut(duration: Long, vararg views: View?) {
        for (view in views) {
            view ?: continue
            // INVISIBLE rather than GONE keeps the view's layout space after the fade.
            view.animate()
                .alpha(0f)
                .setDuration(duration)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .withEndAction { view.visibility = View.INVISIBLE }
        }
    }

    @JvmStatic
    fun showToast(context: Context, messageRes: Int) {
        Toast
            .makeText(context, context.resources.getString(messageRes), Toast.LENGTH_SHORT)
            .show()
    }

    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float {
        // If min > max the result is always min.
        return Math.max(min, Math.min(max, value))
    }

    @JvmStatic
    fun dpToPx(value: Float): Int {
        // Uses system display density and rounds up: 10f at density 2.625 gives 26.25, which
        // becomes 27.
        return ceil((value * Resources.getSystem().displayMetrics.density).toDouble()).toInt()
    }

    @JvmStatic
    fun launchApp(context: Context, app: ResolvedApp?, view: View?) {
        // Evaluated before app is checked, so launchApp throws if no HomeFragment instance is set,
        // even for a null app.
        val homeFragment = HomeFragment.homeFragment!!
        app ?: return
        // The launcher's own package opens its settings screen instead of an activity.
        if ("com.simiconnect.similauncher" == app.packageName) {
            SettingsNavigator.navigate(SettingsNavigator.findScreen("LauncherSettings"), context)
            return
        }

        try {
            if (Build.VERSION.SDK_INT >= 26 && app.userHandle != null) {
                val launcherApps =
                    context.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps
                val activities =
                    launcherApps.getActivityList(app.packageName, app.userHandle)

                for (index in activities.indices) {
                    // Matches by string, so toComponentName must give the same form as
                    // ComponentName.toString(). Every matching activity is started, and if none
                    // match nothing starts but the home page still returns.
                    if (app.toComponentName() == activities[index].componentName.toString()) {
                        launcherApps.startMainActivity(
                            activities[index].componentName,
                            app.userHandle,
                            null,
                            homeFragment.makeRevealOptions(view)
                        )
                    }
                }
            } else {
                // Below API 26, or without a user handle, an explicit MAIN intent is used.
                // NEW_TASK is needed when context is not an Activity.
                val launchIntent = Intent(Intent.ACTION_MAIN)
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                launchIntent.setClassName(app.packageName, app.className)
                context.startActivity(launchIntent, homeFragment.makeRevealOptions(view))
            }

            // Skipped if starting the activity throws, because the exception is caught and only
            // printed.
            homeFragment.returnToHomePage()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
