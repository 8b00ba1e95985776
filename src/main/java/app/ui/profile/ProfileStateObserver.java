/*
 * Drives the profile screen from request results. As an OnFailureListener it starts the resolution
 * flow when the failure is a ResolvableApiException. As a LiveData observer, kind 1 takes a
 * Resource carrying a ProfileResponse and branches on its status. Status 0 fills the profile list
 * and appends an add entry, status 1 shows a retry button that reloads, and status 2 clears the
 * list and shows a loading dialog. Any other kind only toasts error messages. The list is held by
 * the fragment and shared with the click listeners that toggle editing.
 */
package app.ui.profile;

import android.view.View;
import android.content.IntentSender;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Observer;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.simiconnect.similauncher.R;
import com.ralvemex.app.ui.profile.ProfileFragment;

import java.util.ArrayList;

import app.core.Logger;
import app.network.Resource;
import app.popup.AppUtils;
import databinding.ChangePasswordBinding;
import kotlin.jvm.internal.Intrinsics;
import model.ProfileItem;
import model.ProfileResponse;
import app.network.StatusMapper;

public final class ProfileStateObserver implements OnFailureListener, Observer {
    public final int kind;
    public final ProfileFragment fragment;

    public ProfileStateObserver(ProfileFragment profileFragment, int i) {
        this.kind = i;
        this.fragment = profileFragment;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception e) {
        ProfileFragment profileFragment = this.fragment;
        int i = ProfileFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(profileFragment, "this$0");
        // Only a resolvable exception gets a resolution flow, started on the host activity with
        // request code 0; other failures are left alone.
        if (e instanceof ResolvableApiException) {
            try {
                ((ResolvableApiException) e).startResolutionForResult(profileFragment.requireActivity(), 0);
            } catch (IntentSender.SendIntentException unused) {
            }
        }
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        switch (this.kind) {
            case 1:
                ProfileFragment profileFragment = this.fragment;
                Resource resource = (Resource) obj;
                int i = ProfileFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // The status is mapped to an int: 0 fills the list, 1 shows the retry state, 2
                // shows loading, and any other value returns with no change.
                int map = StatusMapper.ordinal(resource.status);
                if (map != 0) {
                    if (map == 1) {
                        AppUtils.INSTANCE.dismissDialog();
                        // The fixed network-down text gets a retry button that reloads through
                        // ProfileMenuClickListener kind 2, plus a localized toast. Other errors
                        // get a retry button through ProfileSelectionClickListener kind 1, which
                        // also reloads, plus only a log line.
                        if (Intrinsics.areEqual(resource.message, "Network is down.\nPlease check\nyour INTERNET connection!")) {
                            ChangePasswordBinding changePasswordBinding = profileFragment.mBinding;
                            if (changePasswordBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            ((AppCompatButton) changePasswordBinding.primaryButton).setVisibility(View.GONE);
                            ChangePasswordBinding changePasswordBinding2 = profileFragment.mBinding;
                            if (changePasswordBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            ((AppCompatButton) changePasswordBinding2.retryButton).setVisibility(View.VISIBLE);
                            ChangePasswordBinding changePasswordBinding3 = profileFragment.mBinding;
                            if (changePasswordBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            ((AppCompatButton) changePasswordBinding3.retryButton).setOnClickListener(new ProfileMenuClickListener(profileFragment, 2));
                            Toast.makeText(profileFragment.requireContext(), profileFragment.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        ChangePasswordBinding changePasswordBinding4 = profileFragment.mBinding;
                        if (changePasswordBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((AppCompatButton) changePasswordBinding4.primaryButton).setVisibility(View.GONE);
                        ChangePasswordBinding changePasswordBinding5 = profileFragment.mBinding;
                        if (changePasswordBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((AppCompatButton) changePasswordBinding5.retryButton).setVisibility(View.VISIBLE);
                        ChangePasswordBinding changePasswordBinding6 = profileFragment.mBinding;
                        if (changePasswordBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((AppCompatButton) changePasswordBinding6.retryButton).setOnClickListener(new ProfileSelectionClickListener(profileFragment, 1));
                        // The error body may be absent; a null response logs a null message
                        // instead of throwing.
                        ProfileResponse errorResponse = (ProfileResponse) resource.data;
                        Logger.logMessage("message: ", errorResponse == null ? null : errorResponse.getMessage(), "**********");
                        return;
                    } else if (map != 2) {
                        return;
                    } else {
                        // The list is cleared and the adapter updated before the dialog appears,
                        // so old profiles are not shown while loading.
                        profileFragment.profiles.clear();
                        profileFragment.getAllProfileAdapter().setItems(profileFragment.profiles);
                        AppUtils.INSTANCE.showLoadingDialog(profileFragment.requireContext());
                        return;
                    }
                } else {
                    // The loading dialog is dismissed first, then the buttons revert from the
                    // retry state.
                    AppUtils.INSTANCE.dismissDialog();
                    ChangePasswordBinding changePasswordBinding7 = profileFragment.mBinding;
                    if (changePasswordBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((AppCompatButton) changePasswordBinding7.primaryButton).setVisibility(View.VISIBLE);
                    ChangePasswordBinding changePasswordBinding8 = profileFragment.mBinding;
                    if (changePasswordBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((AppCompatButton) changePasswordBinding8.retryButton).setVisibility(View.GONE);
                    profileFragment.profiles.clear();
                    ProfileResponse profileResponse = (ProfileResponse) resource.data;
                    ArrayList<ProfileItem> profiles = profileResponse == null ? null : profileResponse.getProfiles();
                    // A null response, or a null profile list, makes checkNotNull throw, so this
                    // branch needs a non-null list.
                    Intrinsics.checkNotNull(profiles);
                    // A copy is made so that appending the add entry does not change the list held
                    // by the response.
                    profileFragment.profiles = new ArrayList<>(profiles);
                    // The last item has id -1 and the add text and comes after the real profiles.
                    // The edit-mode listeners change its editable flag like any other item.
                    profileFragment.profiles.add(new ProfileItem(Integer.valueOf(-1), profileFragment.getResources().getString(R.string.add), null, null, null, 16));
                    profileFragment.getAllProfileAdapter().setItems(profileFragment.profiles);
                    return;
                }
            default:
                ProfileFragment profileFragment2 = this.fragment;
                Resource resource2 = (Resource) obj;
                Intrinsics.checkNotNullParameter(profileFragment2, "this$0");
                // Only status 1 gives feedback here. The network-down text becomes the localized
                // error, other messages are shown as they are, and other statuses are ignored.
                if (StatusMapper.ordinal(resource2.status) == 1) {
                    Toast.makeText(profileFragment2.requireContext(), Intrinsics.areEqual(resource2.message, "Network is down.\nPlease check\nyour INTERNET connection!") ? profileFragment2.getString(R.string.network_error) : resource2.message, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
        }
    }
}
