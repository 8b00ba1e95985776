/*
 * Reacts to the outcome of the add-device request and to location-settings failures for an
 * AddDeviceFragment. Status 0 dismisses the loading dialog and sets the device-status and login
 * flags in preferences. It also copies the current-device preference into the saved-device one and
 * syncs the push token when one exists. It then opens ProfileActivity and closes the host. Status
 * 1 shows the error as a toast, and status 2 shows the loading dialog.
 */
package app.ui.adddevice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.ProfileActivity;
import com.ralvemex.app.ui.add_device.AddDeviceFragment;

import app.network.Resource;

import com.google.android.gms.common.api.ResolvableApiException;

import java.util.Objects;

import app.network.StatusMapper;

import com.google.android.gms.tasks.OnFailureListener;

import app.popup.AppUtils;
import app.popup.PreferenceStore;

public final class AddDeviceResolutionListener implements OnFailureListener, Observer {
    public final AddDeviceFragment fragment;

    public AddDeviceResolutionListener(AddDeviceFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        AddDeviceFragment fragment = this.fragment;
        // Only resolvable errors get a system resolution dialog, started with request code 0; any
        // other exception is dropped.
        if (e instanceof ResolvableApiException) {
            try {
                ((ResolvableApiException) e).startResolutionForResult(fragment.requireActivity(), 0);
            } catch (IntentSender.SendIntentException ignored) {
                // The resolution dialog could not be shown; nothing else to do.
            }
        }
    }

    @Override
    public void onChanged(Object through) {
        AddDeviceFragment fragment = this.fragment;
        Resource resource = (Resource) through;
        // StatusMapper reduces the resource status to an ordinal for the branches below; values
        // other than 0, 1 and 2 do nothing.
        int status = StatusMapper.ordinal(resource.status);
        if (status != 0) {
            if (status != 1) {
                if (status == 2) {
                    AppUtils.INSTANCE.showLoadingDialog(fragment.requireContext());
                }
            } else {
                AppUtils appUtils = AppUtils.INSTANCE;
                appUtils.dismissDialog();
                Toast toast;
                // Exact text match against the message AddDeviceResultListener posts when offline;
                // that case shows the localized network_error string instead of the raw text.
                if (Objects.equals(resource.message, "Network is down.\nPlease check\nyour INTERNET connection!")) {
                    appUtils.dismissDialog();
                    toast = Toast.makeText(fragment.requireContext(), fragment.getString(R.string.network_error), Toast.LENGTH_SHORT);
                } else {
                    Log.d("**********", "message: " + resource.message);
                    Context context = fragment.requireContext();
                    toast = Toast.makeText(context, resource.message, Toast.LENGTH_SHORT);
                }
                toast.show();
            }
        } else {
            AppUtils.INSTANCE.dismissDialog();
            PreferenceStore store = fragment.getPreference();
            store.preferences.edit().putBoolean(store.deviceStatusKey, true).apply();
            PreferenceStore setupStore = fragment.getPreference();
            setupStore.preferences.edit().putBoolean(setupStore.loginKey, true).apply();
            PreferenceStore targetStore = fragment.getPreference();
            PreferenceStore sourceStore = fragment.getPreference();
            // String.valueOf turns a missing current-device value into the text "null", which is
            // then stored as the saved device.
            String value = String.valueOf(sourceStore.preferences.getString(sourceStore.currentDeviceKey, null));
            targetStore.preferences.edit().putString(targetStore.savedDeviceKey, value).apply();
            String token = fragment.getPreference().getFcmToken();
            // The token is synced only when it is present and non-empty.
            if (token != null && token.length() != 0) {
                fragment.getPreference().syncToken();
            }
            // ProfileActivity is opened before the host activity is finished; getActivity may be
            // null if the fragment is already detached, in which case nothing is finished.
            fragment.startActivity(new Intent(fragment.requireActivity(), ProfileActivity.class));
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
