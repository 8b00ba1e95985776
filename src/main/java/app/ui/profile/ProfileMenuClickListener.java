/*
 * Click handler for the profile screen whose action is chosen by kind. Kind 0 enters edit mode: it
 * swaps the primary button for the secondary one, marks every profile editable and refreshes the
 * adapter. Kind 1 opens the logout/settings popup menu. Any other kind, such as 2 used for the
 * retry button, reloads the profiles.
 */
package app.ui.profile;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.PopupMenu;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.ui.profile.ProfileFragment;

import java.util.Iterator;

import databinding.ChangePasswordBinding;
import kotlin.jvm.internal.Intrinsics;
import model.ProfileItem;

public final class ProfileMenuClickListener implements View.OnClickListener {

    public final int kind;
    public final ProfileFragment fragment;

    public ProfileMenuClickListener(ProfileFragment profileFragment, int i) {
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
                // A null binding means the view was never bound. The Kotlin helper always throws,
                // so the throw null after it is never reached.
                ChangePasswordBinding changePasswordBinding = profileFragment.mBinding;
                if (changePasswordBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((AppCompatButton) changePasswordBinding.primaryButton).setVisibility(View.INVISIBLE);
                ChangePasswordBinding changePasswordBinding2 = profileFragment.mBinding;
                if (changePasswordBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((AppCompatButton) changePasswordBinding2.secondaryButton).setVisibility(View.VISIBLE);
                if (!profileFragment.profiles.isEmpty()) {
                    Iterator<ProfileItem> it = profileFragment.profiles.iterator();
                    while (it.hasNext()) {
                        // The items are changed in place, so the adapter gets the same list with
                        // updated flags; an empty list only refreshes the adapter.
                        it.next().editable = Boolean.TRUE;
                    }
                }
                profileFragment.getAllProfileAdapter().setItems(profileFragment.profiles);
                return;
            case 1:
                ProfileFragment profileFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(profileFragment2, "this$0");
                Context requireContext = profileFragment2.requireContext();
                ChangePasswordBinding changePasswordBinding3 = profileFragment2.mBinding;
                if (changePasswordBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) changePasswordBinding3.menuLayout;
                // The popup is built anew on every click and anchored to the menu layout, so it
                // opens next to that view.
                PopupMenu popupMenu = new PopupMenu(requireContext, linearLayoutCompat);
                popupMenu.getMenuInflater().inflate(R.menu.logout_menu, popupMenu.getMenu());
                // The item listener gets the same fragment, which it uses to start the logout
                // request or open settings.
                popupMenu.setOnMenuItemClickListener(new LogoutMenuItemListener(profileFragment2));
                popupMenu.show();
                return;
            default:
                ProfileFragment profileFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(profileFragment3, "this$0");
                profileFragment3.getProfileViewModel().loadProfiles();
                return;
        }
    }
}
