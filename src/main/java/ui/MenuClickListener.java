/*
 * Popup-menu click handler shared by two fragments and chosen by kind: 0 drives
 * GroupSelectionFragment's menu, and any other value drives DisplayFragment's screen-saver timeout
 * menu. In the kind 0 branch, settings opens the system settings and logout shows a loading dialog
 * and asks LoginViewModel for login info for this device's ANDROID_ID. In the other branch, the
 * chosen timeout is kept in the fragment as millisecond text, saved to preferences, shown as a
 * label, and the app's loading flag is raised. Every click is reported as handled.
 */
package ui;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.SimiApp;
import databinding.AllowedAppsBinding;
import app.popup.AppUtils;
import com.ralvemex.app.ui.group_selection.GroupSelectionFragment;
import com.ralvemex.app.ui.login.LoginViewModel;
import com.ralvemex.app.ui.settings.DisplayFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MenuClickListener implements PopupMenu.OnMenuItemClickListener {

    /**
     * Must be 0 when target is a GroupSelectionFragment; for any other value target must be a
     * DisplayFragment, or the cast in onMenuItemClick throws.
     */
    public final int kind;

    public final Object target;

    public MenuClickListener(final Fragment target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final boolean onMenuItemClick(final MenuItem element) {
        final int kind = this.kind;
        MutableLiveData<Boolean> loading;
        switch (kind) {
            default: {
                final Object target = this.target;
                AllowedAppsBinding allowedAppsBinding = null;
                final DisplayFragment fragment = (DisplayFragment)target;
                final int initialValue = DisplayFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter((Object)fragment, "this$0");
                // Any other item leaves the current duration unchanged
                switch (element.getItemId()) {
                    case R.id.never: {
                        // Choosing never stores no duration; the label chain below treats any
                        // value other than the three millisecond strings as never.
                        fragment.duration = "";
                        break;
                    }
                    case R.id.seconds_60: {
                        fragment.duration = "60000";
                        break;
                    }
                    case R.id.seconds_30: {
                        fragment.duration = "30000";
                        break;
                    }
                    case R.id.seconds_15: {
                        fragment.duration = "15000";
                        break;
                    }
                }
                String s;
                String duration;
                // The label follows the stored duration, not the item clicked, so an unmatched
                // item re-shows the current setting; e.g. with "30000" already stored, the label
                // stays _30.
                if (Intrinsics.areEqual((Object)fragment.duration, (Object)"15000")) {
                    s = fragment.getString(R.string._15);
                    duration = "getString(R.string._15)";
                }
                else if (Intrinsics.areEqual((Object)fragment.duration, (Object)"30000")) {
                    s = fragment.getString(R.string._30);
                    duration = "getString(R.string._30)";
                }
                else if (Intrinsics.areEqual((Object)fragment.duration, (Object)"60000")) {
                    s = fragment.getString(R.string._60_sec);
                    duration = "getString(R.string._60_sec)";
                }
                else {
                    s = fragment.getString(R.string._never);
                    duration = "getString(R.string._never)";
                }
                // The second argument is only the expression text used in the message if the check
                // fails.
                Intrinsics.checkNotNullExpressionValue((Object)s, duration);
                // The value kept in the fragment is saved even when the click left it unchanged,
                // so the same duration may be written again.
                fragment.getMyPreference().setScreenSaverTime(fragment.duration);
                final AllowedAppsBinding binding = fragment.binding;
                if (binding != null) {
                    allowedAppsBinding = binding;
                }
                else {
                    // A missing binding throws here, so the label update below never sees a null
                    // binding.
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    allowedAppsBinding = null;
                }
                ((AppCompatTextView)allowedAppsBinding.timeoutLabel).setText((CharSequence)s);
                // The app-wide loading flag is raised only when SimiApp has an instance.
                final SimiApp app = SimiApp.Companion.getInstance();
                loading = null;
                if (app != null) {
                    loading = app.loading;
                }
                if (loading != null) {
                    loading.setValue(Boolean.TRUE);
                }
                return true;
            }
            case 0: {
                final Object target = this.target;
                final GroupSelectionFragment fragment = (GroupSelectionFragment)target;
                final int default_POSITION = GroupSelectionFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter((Object)fragment, "this$0");
                switch (element.getItemId()) {
                    case R.id.settings: {
                        fragment.startActivity(new Intent("android.settings.SETTINGS"));
                        break;
                    }
                    case R.id.logout: {
                        final Context context = fragment.requireContext();
                        AppUtils.INSTANCE.showLoadingDialog(context);
                        // The device's ANDROID_ID secure setting is what is passed to
                        // fetchLoginInfo; the loading dialog shown above is closed through
                        // AppUtils.dismissDialog, which LoginResultObserver calls for status
                        // ordinals 0 and 1.
                        final String string = Settings.Secure.getString(fragment.requireContext().getContentResolver(), "android_id");
                        final LoginViewModel loginViewModel = (LoginViewModel)fragment.loginViewModel.getValue();
                        Intrinsics.checkNotNullExpressionValue((Object)string, "deviceId");
                        loginViewModel.fetchLoginInfo(string);
                        break;
                    }
                }
                // Item ids that match neither case fall through and are still reported as handled.
                return true;
            }
        }
    }
}
