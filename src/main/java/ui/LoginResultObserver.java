package ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.r_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.MainActivity;
import com.ralvemex.app.StatusMapper;
import app.network.Resource;
import app.popup.AppUtils;
import com.ralvemex.app.ui.group_selection.GroupSelectionFragment;
import com.ralvemex.app.ui.images.ImagesViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * This observer acts only on the status ordinals 0 and 1 and ignores all others.
 */
public final class LoginResultObserver implements SwipeRefreshLayout.h_2, r_2 {

    public final GroupSelectionFragment fragment;

    public LoginResultObserver(final GroupSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void h(final Object element) {
        final GroupSelectionFragment fragment = this.fragment;
        final Resource resource = (Resource)element;
        final int default_POSITION = GroupSelectionFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter((Object)fragment, "this$0");
        switch (StatusMapper.ordinal(resource.status)) {
            case 1: {
                AppUtils.INSTANCE.dismissDialog();
                Toast toast = null;
                // Only a message equal to this exact literal is replaced by the localized
                // network_error text. Any other message is shown as is.
                if (Intrinsics.areEqual((Object)resource.message, (Object)"Network is down.\nPlease check\nyour INTERNET connection!")) {
                    toast = Toast.makeText(fragment.z0(), fragment.S(R.string.network_error), 0);
                }
                else {
                    toast = Toast.makeText(fragment.z0(), resource.message, 0);
                }
                toast.show();
                break;
            }
            // Wallpaper, screen saver and stored preferences are cleared before the restart, so
            // MainActivity starts without them.
            case 0: {
                ((ImagesViewModel)fragment.imagesViewModel.getValue()).removeWallpaper();
                ((ImagesViewModel)fragment.imagesViewModel.getValue()).removeScreenSaver();
                fragment.getPreference().clear();
                AppUtils.INSTANCE.dismissDialog();
                final Intent intent = new Intent(fragment.y0(), MainActivity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                intent.addFlags(335544320);
                fragment.K0(intent);
                // When w() returns null, finishAffinity is skipped but the new activity has
                // already been started.
                final Activity activity = fragment.w();
                if (activity != null) {
                    activity.finishAffinity();
                    break;
                }
                break;
            }
        }
    }
}
