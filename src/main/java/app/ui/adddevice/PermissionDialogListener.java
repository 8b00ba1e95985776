/*
 * Dialog button handler for the location permission prompt: action 0 asks for fine location with
 * request code 1, and any other action closes this activity and the ones below it in the same
 * task.
 */
package app.ui.adddevice;

import android.app.Activity;
import android.content.DialogInterface;

import com.ralvemex.app.ui.add_device.AddDeviceFragment;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final AddDeviceFragment fragment;

    public PermissionDialogListener(AddDeviceFragment fragment, int action) {
        super();
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action) {
            case 0: {
                fragment.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1);
                return;
            }
            default: {
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    // getActivity is null once the fragment is detached, in which case the click
                    // does nothing.
                    activity.finishAffinity();
                }
                return;
            }
        }
    }
}
