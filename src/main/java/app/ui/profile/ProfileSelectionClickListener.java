/*
 * Click handler for the profile screen whose action is chosen by kind. Kind 0 leaves edit mode: it
 * shows the primary button, hides the secondary one and marks every profile not editable, undoing
 * ProfileMenuClickListener kind 0. Any other kind, such as 1 set on the retry button, reloads the
 * profiles.
 */
package app.ui.profile;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.ralvemex.app.ui.profile.ProfileFragment;

import java.util.Iterator;

import databinding.ChangePasswordBinding;
import kotlin.jvm.internal.Intrinsics;
import model.ProfileItem;

public final class ProfileSelectionClickListener implements View.OnClickListener {

    public final int kind;
    public final ProfileFragment fragment;

    public ProfileSelectionClickListener(ProfileFragment profileFragment, int i) {
        this.kind = i;
        this.fragment = profileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ProfileFragment profileFragment = this.fragment;
                int i = ProfileFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                ChangePasswordBinding changePasswordBinding = profileFragment.mBinding;
                // The binding is checked again before each use; if it is unset, the Kotlin helper
                // throws instead of returning.
                if (changePasswordBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((AppCompatButton) changePasswordBinding.primaryButton).setVisibility(View.VISIBLE);
                ChangePasswordBinding changePasswordBinding2 = profileFragment.mBinding;
                if (changePasswordBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((AppCompatButton) changePasswordBinding2.secondaryButton).setVisibility(View.INVISIBLE);
                if (!profileFragment.profiles.isEmpty()) {
                    Iterator<ProfileItem> it = profileFragment.profiles.iterator();
                    while (it.hasNext()) {
                        // Profiles are updated in place before the adapter gets the list again, so
                        // every item's editable flag is FALSE after this click.
                        it.next().editable = Boolean.FALSE;
                    }
                }
                profileFragment.getAllProfileAdapter().setItems(profileFragment.profiles);
                return;
            default:
                ProfileFragment profileFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(profileFragment2, "this$0");
                // The click only triggers the view model; the reload result is not handled here.
                profileFragment2.getProfileViewModel().loadProfiles();
                return;
        }
    }
}
