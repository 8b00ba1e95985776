/*
 * Handles the gallery option of the image-choice dialog. If storage read permission is granted, it
 * launches a pick intent for any image type using the fragment's pickImageRequestCode. Otherwise
 * it requests that permission with request code 1. In both cases it then dismisses the dialog held
 * in the shared reference.
 */
package addprofile;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ralvemex.app.ui.add_profile.AddProfileFragment;

import kotlin.jvm.internal.Ref;

public final class PickImageClickListener implements View.OnClickListener {
    public final AddProfileFragment fragment;
    /**
     * The Ref wrapper lets the dialog be assigned after this listener is created; element must
     * hold a Dialog before the first click.
     */
    public final Ref.ObjectRef messageDialog;

    public PickImageClickListener(AddProfileFragment fragment, Ref.ObjectRef messageDialog) {
        this.fragment = fragment;
        this.messageDialog = messageDialog;
    }

    @Override
    public final void onClick(View view) {
        // 0 is PackageManager.PERMISSION_GRANTED, so any other result takes the permission-request
        // branch.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this.fragment.requireContext(), "android.permission.READ_EXTERNAL_STORAGE") == 0) {
            Intent intent = new Intent("android.intent.action.PICK");
            intent.setType("image/*");
            this.fragment.startActivityForResult(intent, this.fragment.pickImageRequestCode);
        } else {
            this.fragment.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
        }
        ((Dialog) this.messageDialog.element).dismiss();
    }
}
