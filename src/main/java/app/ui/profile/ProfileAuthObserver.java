/*
 * Reacts to results on the profile screen; the success callback starts the fragment's location
 * updates whatever the kind. As a LiveData observer, kind 1 takes a Resource. Status 0 removes the
 * wallpaper, screen saver and stored preferences and relaunches the main activity, status 1
 * dismisses the dialog and shows a toast, and other statuses are ignored. Any other kind takes a
 * Boolean and, when it is true, reloads profiles and sets the app-wide loggedIn flag to false.
 */
package app.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnSuccessListener;
import com.simiconnect.similauncher.R;
import com.ralvemex.app.MainActivity;
import com.ralvemex.app.SimiApp;
import com.ralvemex.app.ui.images.ImagesViewModel;
import com.ralvemex.app.ui.profile.ProfileFragment;

import app.network.Resource;
import app.popup.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import app.network.StatusMapper;

public final class ProfileAuthObserver implements OnSuccessListener, Observer {
    public final int kind;
    public final ProfileFragment fragment;

    public ProfileAuthObserver(ProfileFragment profileFragment, int i) {
        this.kind = i;
        this.fragment = profileFragment;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        ProfileFragment profileFragment = this.fragment;
        int i = ProfileFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(profileFragment, "this$0");
        profileFragment.startLocationUpdates();
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        switch (this.kind) {
            case 1:
                ProfileFragment profileFragment = this.fragment;
                Resource resource = (Resource) obj;
                int i = ProfileFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // StatusMapper turns the status into a small int. Here 0 leads to the reset below,
                // 1 leads to the error toast, and any other value returns.
                int map = StatusMapper.ordinal(resource.status);
                if (map != 0) {
                    if (map == 1) {
                        AppUtils.INSTANCE.dismissDialog();
                        // The fixed network-down text is swapped for the localized network_error
                        // string; any other message is shown as it is.
                        Toast.makeText(profileFragment.requireContext(), Intrinsics.areEqual(resource.message, "Network is down.\nPlease check\nyour INTERNET connection!") ? profileFragment.getString(R.string.network_error) : resource.message, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    return;
                }
                ((ImagesViewModel) profileFragment.imagesViewModel.getValue()).removeWallpaper();
                ((ImagesViewModel) profileFragment.imagesViewModel.getValue()).removeScreenSaver();
                // These removals run before startActivity, so they are all issued before the main
                // activity is relaunched.
                profileFragment.getMyPreference().clearPreferences();
                AppUtils.INSTANCE.dismissDialog();
                Intent intent = new Intent(profileFragment.requireContext(), MainActivity.class);
                intent.addFlags(335544320);
                profileFragment.startActivity(intent);
                // finishAffinity closes the old activities after the new one has been launched. A
                // detached fragment has no activity and skips this step.
                Activity activity = profileFragment.getActivity();
                if (activity != null) {
                    activity.finishAffinity();
                    return;
                }
                return;
            default:
                ProfileFragment profileFragment2 = this.fragment;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(profileFragment2, "this$0");
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    profileFragment2.getProfileViewModel().loadProfiles();
                    SimiApp instance = SimiApp.Companion.getInstance();
                    MutableLiveData<Boolean> liveData = null;
                    // The app instance and its loggedIn live data may both be absent; in either
                    // case the method returns without setting the flag.
                    if (instance != null) {
                        liveData = instance.loggedIn;
                    }
                    if (liveData == null) {
                        return;
                    }
                    liveData.setValue(Boolean.FALSE);
                    return;
                }
                return;
        }
    }
}
