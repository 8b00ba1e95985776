/*
 * LiveData observer for three login flows chosen by type, each reading a Resource whose status is
 * mapped through StatusMapper.ordinal. Type 0 handles a result that on success triggers
 * fetchDeviceStatus and on failure marks the email field; type 1 opens ProfileActivity on success
 * and closes the current activity; any other type, on success, starts the app-settings request in
 * LoginViewModel. Failures in types 1 and above show a toast, with the network-down text swapped
 * for the localized network_error string.
 */
package loginui;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.ProfileActivity;
import com.ralvemex.app.ui.login.LoginFragment;
import com.ralvemex.app.ui.login.LoginViewModel;

import java.util.HashMap;

import app.network.Resource;
import app.popup.AppUtils;

import androidx.lifecycle.ViewModelKt;

import app.network.StatusMapper;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;

public final class LoginStateObserver implements Observer {
    public final int type; // 0 -> device result, 1 -> request result, otherwise -> follow-up result
    public final LoginFragment fragment;

    public LoginStateObserver(LoginFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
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
                        // Only the exact network-down text becomes a toast; every other failure
                        // message is placed on the email field and focused.
                        if (Intrinsics.areEqual(resource.message, "Network is down.\nPlease check\nyour INTERNET connection!")) {
                            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Log.d("**********", "message: " + resource.message);
                            fragment.mBinding.emailLayout.setError(resource.message);
                            fragment.mBinding.emailLayout.requestFocus();
                        }
                    }
                } else {
                    // Success hides the progress bar and asks the view model for the device
                    // status; no navigation happens here.
                    fragment.mBinding.progressBar.setVisibility(View.GONE);
                    fragment.getViewModel().fetchDeviceStatus();
                }
                return;
            }
            case 1: {
                Resource<?> resource = (Resource<?>) obj;
                int status = StatusMapper.ordinal(resource.status);
                if (status != 0) {
                    // In types 1 and above, ordinals other than 0 and 1 are ignored, so no
                    // progress bar is shown for those.
                    if (status == 1) {
                        (Intrinsics.areEqual(resource.message, "Network is down.\nPlease check\nyour INTERNET connection!")
                                ? Toast.makeText(fragment.requireContext(), fragment.getString(R.string.network_error), Toast.LENGTH_SHORT)
                                : Toast.makeText(fragment.requireContext(), resource.message, Toast.LENGTH_SHORT)).show();
                    }
                } else {
                    // The host activity is finished after starting ProfileActivity, when still
                    // attached, so the login screen is not left on the back stack.
                    fragment.startActivity(new Intent(fragment.requireContext(), ProfileActivity.class));
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return;
            }
            default: {
                Resource<?> resource = (Resource<?>) obj;
                int status = StatusMapper.ordinal(resource.status);
                if (status != 0) {
                    if (status == 1) {
                        (Intrinsics.areEqual(resource.message, "Network is down.\nPlease check\nyour INTERNET connection!")
                                ? Toast.makeText(fragment.requireContext(), fragment.getString(R.string.network_error), Toast.LENGTH_SHORT)
                                : Toast.makeText(fragment.requireContext(), resource.message, Toast.LENGTH_SHORT)).show();
                    }
                } else {
                    LoginViewModel model = fragment.getViewModel();
                    // The connectivity check runs before anything is posted, so with no network
                    // the request is never launched.
                    if (!model.networkHelper.isConnected()) {
                        // Posts the same network-down text that the handlers in this package
                        // compare against, with status value 2 and no data.
                        model._appSettingResponse.setValue(new Resource<>(2, null, "Network is down.\nPlease check\nyour INTERNET connection!"));
                    } else {
                        // setValue delivers synchronously on the main thread, so this status-3
                        // value reaches observers before the coroutine is launched.
                        model._appSettingResponse.setValue(new Resource<>(3, null, null));
                        // Request headers come from AppUtils and are passed with the view model
                        // into SendRequestCoroutine.
                        HashMap<String, String> map = AppUtils.INSTANCE.getHeaders();
                        // Launches the request in the view model's scope.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendRequestCoroutine(model, map, null));
                    }
                }
                return;
            }
        }
    }
}
