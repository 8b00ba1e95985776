/*
 * LiveData observer that turns network results for the login screen into UI changes, with the
 * handling chosen by type. Each value is cast to Resource and its status mapped through
 * StatusMapper.ordinal; in type 0, ordinal 0 reads data, 1 hides progress and toasts the message,
 * and 2 shows the progress bar, while the default type handles only 0 and 1. Type 0 routes a login
 * result to phone verification, profile completion or a follow-up email login; type 1 puts errors
 * on the password field; other types choose between connecting the device and opening
 * AddDeviceActivity.
 */
package loginui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.AddDeviceActivity;
import com.ralvemex.app.ui.login.LoginFragment;
import com.ralvemex.app.ui.login.LoginViewModel;

import app.network.Resource;
import app.userdata.User;
import app.userdata.UserResponse;
import checkdevice.CheckDevice;
import checkdevice.GroupData;

import app.network.StatusMapper;

import kotlin.jvm.internal.Intrinsics;

public final class LoginResultObserver implements Observer {
    public final int type; // 0 -> login result, 1 -> error on the password field, otherwise -> device check result
    public final LoginFragment fragment;

    public LoginResultObserver(LoginFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        int type = this.type;
        // Shared by the profile-completed check in type 0 and the device-exists check in the
        // default type; it stays false whenever a response, its data or the flag is null.
        boolean confirmed = false;
        switch (type) {
            case 0: {
                Resource<?> resource = (Resource<?>) obj;
                int status = StatusMapper.ordinal(resource.status);
                if (status != 0) {
                    if (status != 1) {
                        if (status == 2) {
                            fragment.mBinding.progressBar.setVisibility(View.VISIBLE);
                        }
                    } else {
                        fragment.mBinding.progressBar.setVisibility(View.GONE);
                        Toast toast;
                        // A message equal to this exact text is replaced by the localized
                        // network_error string; any other text, such as a server error message, is
                        // shown as received.
                        if (Intrinsics.areEqual(resource.message, "Network is down.\nPlease check\nyour INTERNET connection!")) {
                            toast = Toast.makeText(fragment.requireContext(), fragment.getString(R.string.network_error), Toast.LENGTH_SHORT);
                        } else {
                            Log.d("**********", "message: " + resource.message);
                            // String concatenation turns a null message into the text null rather
                            // than passing null to makeText.
                            toast = Toast.makeText(fragment.requireContext(), "" + resource.message, Toast.LENGTH_SHORT);
                        }
                        toast.show();
                    }
                } else {
                    fragment.mBinding.progressBar.setVisibility(View.GONE);
                    UserResponse response = (UserResponse) resource.data;
                    boolean phoneVerified;
                    User user;
                    // A null response or null user counts as not verified, so the user is sent to
                    // phone verification.
                    if (response != null && (user = response.getData()) != null) {
                        phoneVerified = Intrinsics.areEqual(user.getIsPhoneNumberVerified(), Boolean.TRUE);
                    } else {
                        phoneVerified = false;
                    }
                    NavController controller;
                    int actionId;
                    Bundle bundle;
                    if (phoneVerified) {
                        UserResponse response1 = (UserResponse) resource.data;
                        if (response1 != null) {
                            User user1 = response1.getData();
                            if (user1 != null) {
                                confirmed = Intrinsics.areEqual(user1.getIsProfileCompleted(), Boolean.TRUE);
                            }
                        }
                        // Verified with a completed profile: loginWithEmail is called with the
                        // fragment's deviceId and the method returns before any navigate call.
                        if (confirmed) {
                            LoginViewModel model = fragment.getViewModel();
                            model.loginWithEmail(fragment.deviceId);
                            return;
                        }
                        // Verified but with the profile flag FALSE or null, the user goes to the
                        // complete-profile screen.
                        controller = NavHostFragment.findNavController(fragment);
                        actionId = R.id.action_loginFragment_to_completeProfileFragment;
                        bundle = new Bundle();
                    } else {
                        controller = NavHostFragment.findNavController(fragment);
                        actionId = R.id.action_loginFragment_to_verifyPhoneFragment;
                        bundle = new Bundle();
                    }
                    controller.navigate(actionId, bundle);
                }
                return;
            }
            case 1: {
                Resource<?> resource = (Resource<?>) obj;
                int status = resource.status;
                // The mapped ordinal is looked up in LoginFragment.StateOrdinals.stateOrdinals;
                // only an entry of 3 acts, and every other entry is ignored.
                switch (LoginFragment.StateOrdinals.stateOrdinals[StatusMapper.ordinal(status)]) {
                    case 3: {
                        if (Intrinsics.areEqual(resource.message, "Network is down.\nPlease check\nyour INTERNET connection!")) {
                            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                            break;
                        }
                        Log.d("**********", "message: " + resource.message);
                        // Non-network messages go on the password field's error text, and focus
                        // moves there so the user sees it.
                        fragment.mBinding.passwordLayout.setError(resource.message);
                        fragment.mBinding.passwordLayout.requestFocus();
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            default: {
                Resource<?> resource = (Resource<?>) obj;
                // Unlike type 0, an in-progress status (any ordinal other than 0 or 1) changes
                // nothing here.
                int status = StatusMapper.ordinal(resource.status);
                if (status != 0) {
                    if (status == 1) {
                        fragment.mBinding.progressBar.setVisibility(View.GONE);
                        Toast toast;
                        if (Intrinsics.areEqual(resource.message, "Network is down.\nPlease check\nyour INTERNET connection!")) {
                            toast = Toast.makeText(fragment.requireContext(), fragment.getString(R.string.network_error), Toast.LENGTH_SHORT);
                        } else {
                            Log.d("**********", "message: " + resource.message);
                            toast = Toast.makeText(fragment.requireContext(), "" + resource.message, Toast.LENGTH_SHORT);
                        }
                        toast.show();
                    }
                } else {
                    CheckDevice checkDevice = (CheckDevice) resource.data;
                    if (checkDevice != null) {
                        GroupData groupData = checkDevice.getData();
                        if (groupData != null) {
                            confirmed = Intrinsics.areEqual(groupData.getExist(), Boolean.TRUE);
                        }
                    }
                    // Exist must be exactly TRUE; a null response, null data or null flag all fall
                    // through to adding a device.
                    if (confirmed) {
                        // Both ids come from the stored preferences and are converted with
                        // String.valueOf before connecting.
                        fragment.getViewModel().connectDevice(
                                String.valueOf(fragment.getMyPreference().getProfileId()),
                                String.valueOf(fragment.getMyPreference().getDeviceId()));
                    } else {
                        fragment.startActivity(new Intent(fragment.requireContext(), AddDeviceActivity.class));
                        // After launching AddDeviceActivity the host activity is finished if still
                        // attached, so back does not return to login.
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                }
                return;
            }
        }
    }
}
