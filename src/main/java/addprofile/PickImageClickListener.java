package addprofile;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ralvemex.app.ui.add_profile.AddProfileFragment;

import uc.p;

public final class PickImageClickListener implements View.OnClickListener {
    public final AddProfileFragment fragment;
    public final p messageDialog;

    public PickImageClickListener(AddProfileFragment fragment, p messageDialog) {
        this.fragment = fragment;
        this.messageDialog = messageDialog;
    }

    @Override
    public final void onClick(View view) {
        // The check result is compared with 0, the value of PackageManager.PERMISSION_GRANTED.
        if (b0.a_2.a(this.fragment.z0(), "android.permission.READ_EXTERNAL_STORAGE") == 0) {
            Intent intent = new Intent("android.intent.action.PICK");
            intent.setType("image/*");
            this.fragment.startActivityForResult(intent, this.fragment.pickImageRequestCode);
        } else {
            // Without the permission the picker is not opened, and a request with code 1 is made
            // instead.
            this.fragment.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
        }
        ((Dialog) this.messageDialog.q).dismiss();
    }
}
