/*
 * Dialog button handler that sends the user to this app's system settings page, from either the
 * add-device screen or the profile screen.
 */
package app.ui.adddevice;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.ralvemex.app.ui.add_device.AddDeviceFragment;
import com.ralvemex.app.ui.profile.ProfileFragment;

public final class AppSettingsDialogListener implements DialogInterface.OnClickListener {
    /**
     * 0 means the host is an AddDeviceFragment; any other value expects a ProfileFragment, and a
     * mismatched host fails its cast with ClassCastException.
     */
    public final int action;
    public final Object host;

    public AppSettingsDialogListener(Fragment fragment, int i) {
        super();
        this.action = i;
        this.host = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action) {
            case 0: {
                Fragment fragment = (AddDeviceFragment) host;
                // The settings intent targets this app through a package URI built from the host
                // activity's package name.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.fromParts("package", fragment.requireActivity().getPackageName(), null));
                intent.addFlags(268435456);
                fragment.startActivity(intent);
                return;
            }
            default: {
                Fragment fragment = (ProfileFragment) host;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.fromParts("package", fragment.requireActivity().getPackageName(), null));
                intent.addFlags(268435456);
                fragment.startActivity(intent);
                return;
            }
        }
    }
}
