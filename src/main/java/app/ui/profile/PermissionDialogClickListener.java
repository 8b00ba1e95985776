/*
 * Dialog button handler for the profile screen whose behaviour is chosen by kind. Kind 0 asks for
 * fine-location permission. Any other kind closes the host activity and the activities below it
 * that share its task affinity.
 */
package app.ui.profile;

import android.app.Activity;
import android.content.DialogInterface;

import com.ralvemex.app.ui.profile.ProfileFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final ProfileFragment fragment;

    public PermissionDialogClickListener(ProfileFragment profileFragment, int i) {
        this.kind = i;
        this.fragment = profileFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                ProfileFragment profileFragment = this.fragment;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // Request code 1 is the code the fragment's permission result callback receives
                // for this request.
                profileFragment.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1);
                return;
            default:
                ProfileFragment profileFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(profileFragment2, "this$0");
                Activity activity = profileFragment2.getActivity();
                // A detached fragment has no activity, so in that case the click does nothing.
                if (activity != null) {
                    activity.finishAffinity();
                    return;
                }
                return;
        }
    }
}
