/*
 * Handles the buttons of the camera permission dialog, choosing by action code. Code 0 opens this
 * app's page in system settings so the permission can be turned on there. Any other code asks for
 * the camera permission again through requestPermissions with request code 2, the value passed
 * back to the fragment's permission-result callback.
 */
package addprofile;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ralvemex.app.ui.add_profile.AddProfileFragment;

public final class CameraPermissionDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final AddProfileFragment fragment;

    public CameraPermissionDialogListener(AddProfileFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0: {
                // Opens the app's system settings page so the permission can be granted manually
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.fromParts("package", this.fragment.requireActivity().getPackageName(), null));
                // The new-task flag lets the settings activity start in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.fragment.startActivity(intent);
                return;
            }
            default:
                this.fragment.requestPermissions(new String[]{"android.permission.CAMERA"}, 2);
                return;
        }
    }
}
