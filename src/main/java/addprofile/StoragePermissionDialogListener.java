/*
 * Handles the buttons of the storage permission dialog, like the camera one but with the codes
 * swapped. Code 0 asks again for read-external-storage with request code 1, the same code
 * PickImageClickListener uses. Any other code opens this app's details page in system settings,
 * addressed through a package URI built from the activity's package name.
 */
package addprofile;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ralvemex.app.ui.add_profile.AddProfileFragment;

public final class StoragePermissionDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final AddProfileFragment fragment;

    public StoragePermissionDialogListener(AddProfileFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                this.fragment.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
                return;
            default: {
                // Opens the app's system settings page so the permission can be granted manually
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.fromParts("package", this.fragment.requireActivity().getPackageName(), null));
                // The new-task flag lets the settings activity start in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.fragment.startActivity(intent);
                return;
            }
        }
    }
}
