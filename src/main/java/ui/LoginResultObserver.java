/*
 * Reacts to Resource status updates for GroupSelectionFragment and to its pull-to-refresh gesture.
 * For status ordinal 0 it removes the wallpaper and screen saver, clears preferences, closes the
 * loading dialog and restarts MainActivity in a fresh task. For ordinal 1 it closes the dialog and
 * shows the message as a toast. A refresh asks the view model to reload the groups.
 */
package ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.MainActivity;
import app.network.StatusMapper;
import app.network.Resource;
import app.popup.AppUtils;
import com.ralvemex.app.ui.group_selection.GroupSelectionFragment;
import com.ralvemex.app.ui.images.ImagesViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class LoginResultObserver implements SwipeRefreshLayout.OnRefreshListener, Observer {

    public final GroupSelectionFragment fragment;

    public LoginResultObserver(final GroupSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object element) {
        final GroupSelectionFragment fragment = this.fragment;
        final Resource resource = (Resource)element;
        final int default_POSITION = GroupSelectionFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter((Object)fragment, "this$0");
        // Only ordinals 0 and 1 act; every other status passes through the switch with no effect.
        switch (StatusMapper.ordinal(resource.status)) {
            case 1: {
                AppUtils.INSTANCE.dismissDialog();
                Toast toast = null;
                // The exact offline message is replaced by the localized network_error string; any
                // other message is shown as received.
                if (Intrinsics.areEqual((Object)resource.message, (Object)"Network is down.\nPlease check\nyour INTERNET connection!")) {
                    toast = Toast.makeText(fragment.requireContext(), fragment.getString(R.string.network_error), Toast.LENGTH_SHORT);
                }
                else {
                    toast = Toast.makeText(fragment.requireContext(), resource.message, Toast.LENGTH_SHORT);
                }
                toast.show();
                break;
            }
            case 0: {
                ((ImagesViewModel)fragment.imagesViewModel.getValue()).removeWallpaper();
                ((ImagesViewModel)fragment.imagesViewModel.getValue()).removeScreenSaver();
                // Stored preferences are wiped before the restart, so the relaunched MainActivity
                // starts without them.
                fragment.getPreference().clearPreferences();
                AppUtils.INSTANCE.dismissDialog();
                final Intent intent = new Intent(fragment.requireActivity(), MainActivity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                intent.addFlags(335544320);
                fragment.startActivity(intent);
                final Activity activity = fragment.getActivity();
                if (activity != null) {
                    // finishAffinity also closes the remaining activities of this affinity; it is
                    // skipped when the fragment is already detached and has no activity.
                    activity.finishAffinity();
                    break;
                }
                break;
            }
        }
    }

    /**
     * Pull-to-refresh: reloads the groups and hides the indicator.
     */
    @Override
    public final void onRefresh() {
        fragment.getGroupSelectionViewModel().loadGroups();
        // The indicator is turned off straight after the load is requested, without waiting for
        // the load to finish.
        fragment.binding.swipeRefresh.setRefreshing(false);
    }
}
