/*
 * Observer that reacts to network Resource results on the welcome screen, where type selects one
 * of two handlers. With type 0, a success marks the user as logged in, starts ProfileActivity and
 * finishes the host activity. Any other type handles a device check. If the device exists, it
 * stores the group id, name and image and asks the view model to register the device; if not, it
 * navigates to group selection. Both handlers close the progress dialog and show a toast on error.
 */
package app.welcome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.ProfileActivity;
import com.ralvemex.app.ui.welcome.WelcomeFragment;

import checkdevice.CheckDevice;
import checkdevice.GroupData;
import app.network.Resource;
import app.popup.AppUtils;
import app.popup.PreferenceStore;
import app.network.StatusMapper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Custom observer for observing success and error of a result and display output accordingly
 */
public final class WelcomeResultObserver implements Observer {
    public final int type;
    public final WelcomeFragment fragment;

    public WelcomeResultObserver(WelcomeFragment welcomeFragment, int type) {
        this.type = type;
        this.fragment = welcomeFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int observerType = this.type;
        boolean booleanValue = false;
        // Only 0 picks the first handler, and every other type value goes to the default
        // device-check branch.
        switch (observerType) {
            case 0:
                final WelcomeFragment welcomeFragment = this.fragment;
                final Resource resource = (Resource) obj;
                int initialState = WelcomeFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(welcomeFragment, "this$0");
                // Ordinal 0 is treated as success and 1 as error. Any other ordinal, such as a
                // loading state, returns without doing anything.
                int status = StatusMapper.ordinal(resource.status);
                if (status == 0) {
                    AppUtils.INSTANCE.dismissDialog();
                    PreferenceStore preferences = welcomeFragment.getMyPreference();
                    // apply changes the in-memory preferences at once and writes to disk in the
                    // background, so the login flag is already set when ProfileActivity starts.
                    preferences.preferences.edit().putBoolean(preferences.loginKey, true).apply();
                    welcomeFragment.startActivity(new Intent(welcomeFragment.requireContext(), ProfileActivity.class));
                    Activity activity = welcomeFragment.getActivity();
                    if (activity != null) {
                        // Finishing removes the welcome screen. If the fragment has no activity,
                        // ProfileActivity is still started.
                        activity.finish();
                        return;
                    }
                    return;
                }
                if (status == 1) {
                    AppUtils.INSTANCE.dismissDialog();
                    // Only an exact match on this network-down text is replaced by the localized
                    // network_error string, and any other message is shown as received. The
                    // duration 0 used in the next line equals Toast.LENGTH_SHORT.
                    boolean areEqual = Intrinsics.areEqual(resource.message, "Network is down.\nPlease check\nyour INTERNET connection!");
                    Context context = welcomeFragment.requireContext();
                    (areEqual ? Toast.makeText(context, welcomeFragment.getString(R.string.network_error), 0) : Toast.makeText(context, resource.message, Toast.LENGTH_SHORT)).show();
                    return;
                }
                return;
            default:
                final WelcomeFragment welcomeFragment2 = this.fragment;
                Resource resource2 = (Resource) obj;
                int initialState2 = WelcomeFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(welcomeFragment2, "this$0");
                int status2 = StatusMapper.ordinal(resource2.status);
                if (status2 == 0) {
                    CheckDevice checkDevice = (CheckDevice) resource2.data;
                    if (checkDevice != null) {
                        GroupData data = checkDevice.getData();
                        if (data != null) {
                            // Only Boolean.TRUE counts as existing. Null data, a null exist value
                            // or false all fall through to group selection.
                            booleanValue = Intrinsics.areEqual(data.getExist(), Boolean.TRUE);
                        }
                    }
                    final Resource resource3 = resource2;
                    if (booleanValue) {
                        // Each of the four writes reads resource data again with its own null
                        // checks. String.valueOf turns a missing field into the text "null", so a
                        // null groupId is stored as "null", not left out.
                        PreferenceStore preferences2 = welcomeFragment2.getMyPreference();
                        CheckDevice checkDevice2 = (CheckDevice) resource3.data;
                        GroupData data2 = checkDevice2 != null ? checkDevice2.getData() : null;
                        String valueOf = String.valueOf(data2 != null ? data2.getGroupId() : null);
                        preferences2.preferences.edit().putString(preferences2.userGroupIdKey, valueOf).apply();
                        PreferenceStore preferences3 = welcomeFragment2.getMyPreference();
                        CheckDevice checkDevice3 = (CheckDevice) resource3.data;
                        GroupData data3 = checkDevice3 != null ? checkDevice3.getData() : null;
                        String valueOf2 = String.valueOf(data3 != null ? data3.getGroupId() : null);
                        preferences3.preferences.edit().putString(preferences3.userGroupIdForDeviceCheckKey, valueOf2).apply();
                        PreferenceStore preferences4 = welcomeFragment2.getMyPreference();
                        CheckDevice checkDevice4 = (CheckDevice) resource3.data;
                        GroupData data4 = checkDevice4 != null ? checkDevice4.getData() : null;
                        String valueOf3 = String.valueOf(data4 != null ? data4.getGroupName() : null);
                        preferences4.preferences.edit().putString(preferences4.userGroupNameKey, valueOf3).apply();
                        PreferenceStore preferences5 = welcomeFragment2.getMyPreference();
                        CheckDevice checkDevice5 = (CheckDevice) resource3.data;
                        GroupData data5 = checkDevice5 != null ? checkDevice5.getData() : null;
                        String valueOf4 = String.valueOf(data5 != null ? data5.getGroupImage() : null);
                        preferences5.preferences.edit().putString(preferences5.userGroupImageKey, valueOf4).apply();
                        // Device id and FCM token also go through String.valueOf, so missing
                        // values are sent as "null". The dialog stays open while registration
                        // runs.
                        welcomeFragment2.getViewModel().registerDevice(String.valueOf(welcomeFragment2.getMyPreference().getDeviceId()), String.valueOf(welcomeFragment2.getMyPreference().getFcmToken()));
                        return;
                    }
                    // When the device does not exist, or no device data came back, this closes the
                    // dialog and navigates to group selection with an empty Bundle.
                    AppUtils.INSTANCE.dismissDialog();
                    NavHostFragment.findNavController(welcomeFragment2)
                            .navigate(R.id.action_welcomeFragment_to_groupSelectionFragment, new Bundle());
                    return;
                }
                if (status2 == 1) {
                    AppUtils.INSTANCE.dismissDialog();
                    // Uses the same network-down match as the type 0 handler. Here any other
                    // message is also logged at debug level before the toast.
                    boolean areEqual2 = Intrinsics.areEqual(resource2.message, "Network is down.\nPlease check\nyour INTERNET connection!");
                    Context context2 = welcomeFragment2.requireContext();
                    if (areEqual2) {
                        Toast.makeText(context2, welcomeFragment2.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        Log.d("**********", "message: " + resource2.message);
                        // Concatenating with "" shows a null message as the text "null" instead of
                        // passing null to makeText.
                        Toast.makeText(context2, "" + resource2.message, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                return;
        }
    }
}
