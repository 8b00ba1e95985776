/*
 * Serves as one View.OnClickListener for many screens. caseIndex picks a branch, and that branch
 * casts target to the type it expects, so a mismatched pair throws ClassCastException only when
 * the view is clicked. Most branches either go back or go to a fixed destination through the
 * fragment's NavController. Others open system settings, dismiss a dialog held in a Ref.ObjectRef,
 * open a drawer, show a logout popup menu, close the screen saver activity, or start the Auth0
 * login. Any index outside 0..15, including a negative one, falls to the WelcomeFragment branch.
 */
package app.base

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.PopupMenu
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.fragment.NavHostFragment
import app.popup.AppUtils
import app.welcome.SetValuesContinuation
import app.welcome.WelcomeLoginCallback
import com.auth0.android.provider.WebAuthProvider
import com.simiconnect.similauncher.R
import com.ralvemex.app.HomeActivity
import com.ralvemex.app.storage.StorageFragment
import com.ralvemex.app.ui.add_device.AddDeviceFragment
import com.ralvemex.app.ui.all_apps.AllAppsFragment
import com.ralvemex.app.ui.allowed_apps.AllowedAppsFragment
import com.ralvemex.app.ui.change_password.ChangePasswordFragment
import com.ralvemex.app.ui.covid_view.CovidDetailsFragment
import com.ralvemex.app.ui.forgot_password.ForgotPasswordFragment
import com.ralvemex.app.ui.group_selection.GroupSelectionFragment
import com.ralvemex.app.ui.login.LoginFragment
import com.ralvemex.app.ui.screen_saver.ScreenSaverActivity
import com.ralvemex.app.ui.settings.DisplayFragment
import com.ralvemex.app.ui.settings.SettingFragment
import com.ralvemex.app.ui.storage_selection.StorageSelectionFragment
import com.ralvemex.app.ui.verify_phone.VerifyPhoneFragment
import com.ralvemex.app.ui.welcome.WelcomeFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ui.MenuClickListener

// Shared click listener; caseIndex selects which screen's action runs on target.
class FragmentClickListener(val target: Any,val caseIndex:Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when(caseIndex) {
            0 ->
                with(target as CustomViewsFragment) {
                    NavHostFragment.findNavController(this).navigate(R.id.action_pagerFragment_to_covidFragment,
                        Bundle())
                }
            1 ->
                with(target as StorageFragment) {
                    NavHostFragment.findNavController(this).popBackStack()
                }
            2 -> with(target as AddDeviceFragment) {
                startActivity(Intent(Settings.ACTION_SETTINGS))
            }
            // The target is a Ref.ObjectRef rather than the dialog itself, so the listener can be
            // created before the dialog exists. Its element must hold the AlertDialog by the time
            // of the click, or the cast fails.
            3 -> with(target as Ref.ObjectRef<*>) {
                (element as AlertDialog).dismiss()
            }
            4 -> with(target as AllAppsFragment) {
                // The keyboard is hidden before leaving the screen. The activity cast assumes the
                // fragment is hosted by HomeActivity.
                AppUtils.hideKeyboard(activity as HomeActivity)
                NavHostFragment.findNavController(this).navigateUp()
            }
            5 -> with(target as AllowedAppsFragment) {
                AppUtils.hideKeyboard(activity as HomeActivity)
                (binding.drawerLayout as DrawerLayout).open()
            }
            6 -> with(target as ChangePasswordFragment) {
                NavHostFragment.findNavController(this).navigateUp()
            }
            7 -> with(target as CovidDetailsFragment) {
                    AppUtils.hideKeyboard(activity as HomeActivity)
                    NavHostFragment.findNavController(this).navigateUp()
            }
            8 -> with(target as ForgotPasswordFragment){
                NavHostFragment.findNavController(this).navigateUp()
            }
            9 -> with(target as GroupSelectionFragment) {
                    // The popup is anchored to binding.menuLayout, and selections from logout_menu
                    // go to MenuClickListener with this fragment and index 0.
                    val popup = PopupMenu(requireContext(), binding.menuLayout as LinearLayoutCompat)
                    popup.menuInflater.inflate(R.menu.logout_menu, popup.menu)
                    popup.setOnMenuItemClickListener(MenuClickListener(this, 0))
                    popup.show()
            }
            10 -> with(target as LoginFragment){
                NavHostFragment.findNavController(this).navigateUp()
            }
            11 -> with(target as ScreenSaverActivity) {
                    this.finish()
                    // Called right after finish(), so the two slide animations apply to this
                    // activity's closing transition.
                    overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_right)
            }
            12 -> with(target as DisplayFragment){
                NavHostFragment.findNavController(this).navigateUp()
            }
            13 -> with(target as SettingFragment) {
                NavHostFragment.findNavController(this).navigateUp()
            }
            14 -> with(target as StorageSelectionFragment) {
                NavHostFragment.findNavController(this).navigate(R.id.action_storageSelectionFragment_to_galleryFragment,
                    Bundle())
            }
            15 -> with(target as VerifyPhoneFragment){
                NavHostFragment.findNavController(this).navigateUp()
            }
            else -> with(target as WelcomeFragment) {
                    // When offline, only the toast is shown and login is skipped, but the
                    // device-id code after this if/else still runs.
                    if (!networkHelper.isConnected()) {
                        Toast.makeText(requireContext(), R.string.network_error, Toast.LENGTH_SHORT).show()
                    } else {
                        // SetValuesContinuation runs on GlobalScope alongside the login flow
                        // started below, so it is not tied to this fragment's lifecycle. The
                        // loading dialog appears right after it is launched.
                        GlobalScope.launch(block = SetValuesContinuation(this))
                        AppUtils.showLoadingDialog(requireContext())

                        val parameters: MutableMap<String, String> = HashMap()
                        // In OpenID Connect, prompt=login asks the authorization server to show
                        // its login screen even if a browser session already exists.
                        parameters["prompt"] = "login"

                        // Start the Auth0 browser login
                        WebAuthProvider.login(account)
                            .withParameters(parameters)
                            .withScheme(getString(R.string.com_auth0_scheme))
                            .withScope("openid profile email")
                            .start(requireContext(), WelcomeLoginCallback(this))
                    }
                    // This runs on every click, online or not. ANDROID_ID is copied into the
                    // fragment's deviceId field and then saved in preferences.
                    val android_id: String = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
                    deviceId = android_id
                    getMyPreference().setDeviceId(deviceId)
            }
        }
    }
}
