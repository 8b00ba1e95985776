/*
 * Routes a click to one of two handlers chosen by kind. Kind 0 flips an app row's allowed flag and
 * its checkbox together. Any other kind either starts an image capture or asks for camera
 * permission from an add-profile fragment, then dismisses a dialog. target and extra hold the
 * objects each branch needs and are cast to that branch's types, so a listener built with
 * mismatched objects fails with a ClassCastException on click.
 */
package adapters;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;

import app.model3.AppInfo;
import com.ralvemex.app.ui.add_profile.AddProfileFragment;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final  class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 is the app-row toggle, and any other value is the camera
     * branch.
     */
    public final int kind;
    public final Object target;
    public final Object extra;


    public  ActionClickListener(Object target, Object extra,int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }


    @Override
    public final  void onClick(View view) {
        int kind = this.kind;

        switch (kind) {
            case 0: {
                // Toggles the selection of the tapped app row
                AppInfo appInfo = (AppInfo) this.target;
                AppListAdapter.AppViewHolder holder =
                        (AppListAdapter.AppViewHolder) this.extra;
                Intrinsics.checkNotNullParameter(appInfo, "$appInfo");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // The flag and the checkbox are set together so the model and the row agree.
                // setChecked also fires any checked-change listener on the box, such as the
                // AppCheckedListener that AppListAdapter attaches, and that listener writes the
                // same value.
                if (appInfo.allowed) {
                    ((AppCompatCheckBox) holder.binding.checkBox).setChecked(false);
                    appInfo.allowed = false;
                } else if (!appInfo.allowed) {
                    ((AppCompatCheckBox) holder.binding.checkBox).setChecked(true);
                    appInfo.allowed = true;
                }
                return ;
            }

            default: {
                // Opens the camera when permitted, otherwise asks for the permission, then closes the dialog
                AddProfileFragment fragment = (AddProfileFragment) this.target;
                Ref.ObjectRef messageDialog = (Ref.ObjectRef) this.extra;
                int i = AddProfileFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(messageDialog, "$messageDialog");

                // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the camera permission is
                // held. Only then is the capture intent started, with the fragment's own request
                // code so the result can be matched to this request.
                boolean isEnabled =
                        (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.CAMERA") == 0);
                if (isEnabled) {
                    fragment.startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"),
                            fragment.captureImageRequestCode);
                } else {
                    // Request code 2 identifies this request when the fragment's permission
                    // callback receives the answer.
                    fragment.requestPermissions(new String[]{"android.permission.CAMERA"}, 2);
                }

                // The dialog is dismissed on both paths. messageDialog is a shared reference cell,
                // and if it was never filled the click throws an uninitialized-property exception
                // instead of dismissing.
                Object obj = messageDialog.element;
                if (obj==null){
                    Intrinsics.throwUninitializedPropertyAccessException("messageDialog");
                    throw null;
                }else{
                    ((AlertDialog)obj).dismiss();
                }
                return ;
            }

        }
    }
}
