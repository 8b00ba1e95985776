/*
 * Shared UI and request helpers kept in one singleton object. getHeaders builds JSON request
 * headers from the device's ANDROID_ID, a stored user group id and an access token that
 * CredentialsCallback writes into a shared holder during the credentials-manager lookup. The
 * loading dialog sits in a private field so that showLoadingDialog and dismissDialog can replace
 * or close it, while the message dialog is rebuilt on every call. The remaining helpers convert dp
 * to pixels, hide the soft keyboard and check whether this package's process is in the foreground.
 */
package app.popup

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.auth0.android.Auth0 as AppContextHolder
import com.auth0.android.authentication.storage.CredentialsManagerException as BaseException
import com.auth0.android.callback.Callback
import com.auth0.android.authentication.AuthenticationAPIClient as AppSettings
import com.simiconnect.similauncher.R
import com.ralvemex.app.SimiApp
import kotlin.jvm.internal.Ref.ObjectRef as MessageDialogHolder
import loginui.DialogDismissListener
import com.auth0.android.authentication.storage.CredentialsManagerException as AppException
import com.auth0.android.authentication.storage.CredentialsManager as AuthClient
import com.auth0.android.authentication.storage.SharedPreferencesStorage as RequestConfig
import com.auth0.android.result.Credentials

private typealias LoginCallback<T> = Callback<T, BaseException>

object AppUtils {
    // A getter, so each access builds a new PreferenceStore around the application instance.
    private val prefs get() = PreferenceStore(SimiApp.instance)
    private lateinit var loadingDialog: AlertDialog
    lateinit var messageDialog: AlertDialog

    fun getHeaders(): HashMap<String, String> {
        // Holder shared with CredentialsCallback so the callback can hand back the access token.
        val token1 = MessageDialogHolder<String>().apply {
            element = ""
        }
        val macAddress = Settings.Secure.getString(
            SimiApp.instance.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        val userGroupId: String? =
            prefs.sharedPreferences.getString(prefs.keyUserGroupId, null)
        val context = AppContextHolder(SimiApp.instance)
        val settings = AppSettings(context)
        val requestConfig = RequestConfig(SimiApp.instance)
        val authclient = AuthClient(settings, requestConfig)

        // The token is read from token1 below, so the Authorization value is whatever the callback
        // has stored by the time that line runs.
        authclient.getCredentials(CredentialsCallback(token1, authclient))
        val headers = HashMap<String, String>()
        headers["Accept"] = "application/json"
        headers["Content-Type"] = "application/json"
        // Despite the key, the value sent is the ANDROID_ID setting.
        headers["mac-address"] = macAddress
        // String templating turns a missing group id into the text "null", so this header is
        // always present.
        val userHasGroupid = "$userGroupId"
        headers["userHasGroupId"] = userHasGroupid

        // element is given a value above and only replaced by a token, so an Authorization header
        // is always added.
        token1.element?.let { headers["Authorization"] = "Bearer $it" }

        return headers
    }

    // Writes the fetched access token into the caller's holder and stores the credentials again
    // through the same manager.
    internal class CredentialsCallback(
        private val token1: MessageDialogHolder<String>, private val authclient: AuthClient
    ) :
        LoginCallback<Credentials> {
        override fun onSuccess(obj: Credentials) {
            token1.element = obj.accessToken
            authclient.saveCredentials(obj)
        }

        /**
         * A failure leaves the holder unchanged.
         */
        override fun onFailure(error: BaseException) {
            val exception = error as AppException
        }
    }


    fun showLoadingDialog(context: Context) {
        // One loading dialog at a time: a shown one is replaced, so dismissDialog leaves none.
        dismissDialog()
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setView(R.layout.dialog_loading)
        loadingDialog = builder.create()
        loadingDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        loadingDialog.show()
        // Size is applied after show() from a copy of the window's current attributes, so only
        // width and height change.
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(loadingDialog.window?.attributes)
        val realWidth =
            context.resources.getDimension(R.dimen.loading_dialog_width).toInt()
        layoutParams.width = realWidth
        layoutParams.height =
            context.resources.getDimension(R.dimen.loading_dialog_height).toInt()
        loadingDialog.window?.attributes = layoutParams
    }

    // Builds a new dialog on each call and overwrites messageDialog without dismissing any earlier
    // one; it reuses the loading dialog's width and height dimensions.
    fun showMessageDialog(context: Context, message: String?) {
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null)
        builder.setView(dialogView)
        messageDialog = builder.create()

        messageDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val tvMessage: AppCompatTextView = dialogView.findViewById(R.id.tvMessage)
        val btnOk: AppCompatButton = dialogView.findViewById(R.id.btn_ok)

        tvMessage.text = message

        btnOk.setOnClickListener(DialogDismissListener.DISMISS)
        messageDialog.show()
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(messageDialog.window?.attributes)
        val realWidth =
            context.resources.getDimension(R.dimen.loading_dialog_width).toInt()
        layoutParams.width = realWidth
        layoutParams.height =
            context.resources.getDimension(R.dimen.loading_dialog_height).toInt()
        messageDialog.window?.attributes = layoutParams
    }

    fun dpToPx(dp: Int, context: Context): Int {
        val displayMetrics = context.resources.displayMetrics
        // Scales by densityDpi relative to 160 dpi with integer division, e.g. dp 10 at 480 dpi
        // gives 10 * 480 / 160 = 30 and fractions are dropped.
        return dp * displayMetrics.densityDpi / 160
    }

    fun hideKeyboard(activity: Activity) {
        val inputManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val currentFocusedView: View? = activity.currentFocus
        // With no focused view there is no window token, so nothing is hidden.
        if (currentFocusedView != null) {
            inputManager.hideSoftInputFromWindow(
                currentFocusedView.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    fun dismissDialog() {
        // The isInitialized check lets this run before any loading dialog was created.
        if (::loadingDialog.isInitialized && loadingDialog.isShowing) loadingDialog.dismiss()
    }

    fun isAppInForeground(context: Context): Boolean {
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list counts as not in the foreground.
        val appProcesses = activityManager.runningAppProcesses ?: return false
        val packageName: String = context.packageName
        for (appProcess in appProcesses) {
            // Only a process whose name equals the package name and whose importance is exactly
            // IMPORTANCE_FOREGROUND counts.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName == packageName) {
                return true
            }
        }
        return false
    }
}
