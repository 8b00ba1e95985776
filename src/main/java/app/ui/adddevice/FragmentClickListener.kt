/*
 * Routes a click to an action picked by the integer viewId given at construction, not by the
 * clicked View. The caller is cast to the fragment or activity type that the viewId implies, so
 * caller and id must be paired correctly or the cast throws ClassCastException. The device-name,
 * OTP and phone cases check connectivity first and publish a Resource into the caller's view model
 * LiveData for the screen to observe. Navigation cases drive the NavController, and any id not
 * listed falls through to opening the system settings.
 */
package app.ui.adddevice

import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.navigation.fragment.NavHostFragment
import com.simiconnect.similauncher.R
import com.ralvemex.app.HomeActivity
import com.ralvemex.app.ui.add_device.AddDeviceFragment
import com.ralvemex.app.ui.allowed_apps.AllowedAppsFragment
import com.ralvemex.app.ui.group_selection.GroupSelectionFragment
import com.ralvemex.app.ui.otp.OtpFragment
import com.ralvemex.app.ui.otp.verifyOtpRequest
import com.ralvemex.app.ui.settings.AboutFragment
import com.ralvemex.app.ui.settings.DisplayFragment
import com.ralvemex.app.ui.settings.ScreenSaverFragment
import com.ralvemex.app.ui.settings.WallpaperFragment
import com.ralvemex.app.ui.storage_selection.StorageSelectionFragment
import com.ralvemex.app.ui.target_ads.GalleRixActivity
import com.ralvemex.app.ui.verify_phone.VerifyPhoneFragment
import com.ralvemex.app.ui.welcome.WelcomeFragment
import app.network.Resource
import ui.MenuClickListener
import app.popup.AppUtils
import com.ralvemex.app.ui.otp.verifyOtpRequest

/**
 * The clicked view passed to onClick is never read, so one instance behaves the same on whatever
 * view it is attached to.
 */
class FragmentClickListener(val caller: Any, val viewId: Int) : View.OnClickListener {

    override fun onClick(view : View) {
        when (viewId) {
            // Case 0 validates the device-name field. Connectivity is checked before emptiness, so
            // with no network the network error wins even when the name is blank.
            0 -> {
                caller.let {
                it as AddDeviceFragment

                    val nameToSend: String = it.binding.deviceNameInput.text.toString()
                    val flag = nameToSend.isEmpty()
                    val result: Resource<String> =
                        if (!it.getViewModel().networkHelper.isConnected()) {
                            Resource(Resource.Status.ERROR, null, "Network is down.\nPlease check\nyour INTERNET connection!")
                        } else {
                            if (flag)
                                Resource(Resource.Status.ERROR, null, "Device name is required.")
                            else
                                Resource(Resource.Status.SUCCESS, "", null)
                        }
                    // SUCCESS carries an empty string as data and only marks that validation
                    // passed.
                    it.getViewModel().mutableResult.value = result
                    // The name is stored and persisted whatever the result was, so a blank name
                    // still overwrites the saved one with "".
                    it.deviceName = it.binding.deviceNameInput.text.toString()
                    val preference = it.preference
                    preference.sharedPreferences.edit().putString(preference.keyDeviceName, it.deviceName).apply()
            }
            }
            1 -> {
                caller.let {
                    it as AllowedAppsFragment
                    // The action id is picked by the current destination because each navigate
                    // action starts from a specific one. From any other destination nothing
                    // navigates, but the keyboard is still hidden.
                    if(NavHostFragment.findNavController(it).currentDestination?.id == R.id.homeFragment){
                        NavHostFragment.findNavController(it).navigate(R.id.action_homeFragment_to_allAppsFragment)
                    }
                    else if(NavHostFragment.findNavController(it).currentDestination?.id == R.id.allowedAppsFragment){
                        NavHostFragment.findNavController(it).navigate(R.id.action_allowedAppsFragment_to_allAppsFragment)
                    }
                    // The fragment must be attached to a HomeActivity, or this cast throws.
                    AppUtils.hideKeyboard(it.activity as HomeActivity)
                }

            }
            2 -> {
                caller.let {
                    it as GroupSelectionFragment

                    // Case 2 only triggers a reload, and any result arrives through the view
                    // model.
                    it.getGroupSelectionViewModel().loadGroups()
                }
            }
            3 -> {
                caller.let {
                    it as OtpFragment

                    // Unlike cases 0 and 10, the PIN is not checked for emptiness, so an empty
                    // code is still sent.
                    val codeToSend: String = it.binding.pinView.text.toString()

                    // On no network, return@let leaves the block early, so neither LOADING nor the
                    // request is issued.
                    if (!it.viewModel.networkHelper.isConnected()) {
                        it.viewModel.mutableResult.value =
                            Resource(Resource.Status.ERROR, null, "Network is down.\nPlease check\nyour INTERNET connection!")
                        return@let
                    }

                    it.viewModel.mutableResult.value = Resource(Resource.Status.LOADING, null, null)

                    // The request body holds a single entry, keyed "code", with the entered PIN.
                    val map1 = HashMap<String, String>()
                    map1["code"] = codeToSend

                    it.viewModel.verifyOtpRequest(
                        headers = AppUtils.getHeaders(),
                        request = map1
                    )
                }
            }
            4 -> {
                caller.let {
                    it as AboutFragment
                    // Cases 4, 6, 7 and 8 only pop back one destination.
                    NavHostFragment.findNavController(it).navigateUp()
                }
            }
            5 -> {
                caller.let {
                    it as DisplayFragment

                    // The menu is anchored to menuAnchor, and item clicks go to MenuClickListener
                    // with this fragment and case 1.
                    val popupMenu = PopupMenu(it.requireContext(), it.binding.menuAnchor)
                    popupMenu.menuInflater.inflate(R.menu.screen_saver_menu, popupMenu.menu)
                    popupMenu.setOnMenuItemClickListener(MenuClickListener(it, 1))
                    popupMenu.show()
                }
            }
            6 -> {
                caller.let {
                    it as ScreenSaverFragment

                    NavHostFragment.findNavController(it).navigateUp()
                }
            }
            7 -> {
                caller.let {
                    it as WallpaperFragment

                    NavHostFragment.findNavController(it).navigateUp()
                }
            }
            8 -> {
                caller.let {
                    it as StorageSelectionFragment

                    NavHostFragment.findNavController(it).navigateUp()
                }
            }
                9 -> {
                    caller.let {
                        it as GalleRixActivity

                        // Case 9 forwards the activity's four watch fields as they stand at the
                        // moment of the click.
                        it.getViewModel().submitWatchStatus(
                            it.isQualified,
                            it.hasStarted,
                            it.timeInMillis,
                            it.watchedTime
                        )
                    }
            }
            // Case 10 mirrors the case 0 validation for the phone field, but it only publishes to
            // messageLiveData and persists nothing.
            10 -> {
                caller.let {
                    it as VerifyPhoneFragment
                    val phoneToSend: String = it.binding.phoneNumberInput.text.toString()
                    val flag = phoneToSend.isEmpty()
                    val result: Resource<String> =
                        if (!it.viewModel.networkHelper.isConnected()) {
                            Resource(Resource.Status.ERROR, null, "Network is down.\nPlease check\nyour INTERNET connection!")
                        } else {
                            if (flag)
                                Resource(Resource.Status.ERROR, null, "Phone number is required.")
                            else
                                Resource(Resource.Status.SUCCESS, "", null)
                        }
                    it.viewModel.messageLiveData.value = result
                }
            }
            else -> {
                // Every other viewId, including negatives and values above 10, lands here, so the
                // caller must then be a WelcomeFragment.
                caller.let {
                    it as WelcomeFragment
                    it.startActivity(Intent(Settings.ACTION_SETTINGS))
                }
            }
        }
    }
}
