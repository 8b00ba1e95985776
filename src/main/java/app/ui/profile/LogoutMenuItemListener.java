/*
 * Handles the profile screen's popup menu. The logout item shows a loading dialog and then starts
 * a login-info request keyed by the device's Settings.Secure android_id. The settings item opens
 * the system settings screen.
 */
package app.ui.profile;

import android.content.Intent;
import android.provider.Settings;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.ui.login.LoginViewModel;
import com.ralvemex.app.ui.profile.ProfileFragment;

import app.popup.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class LogoutMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final ProfileFragment fragment;

    public LogoutMenuItemListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override // androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ProfileFragment profileFragment = this.fragment;
        int i = ProfileFragment.DEFAULT_FLAG;
        // Throws if the fragment is null; the deviceId check further down likewise throws when the
        // secure setting returns null.
        Intrinsics.checkNotNullParameter(profileFragment, "this$0");
        int itemId = menuItem.getItemId();
        if (itemId == R.id.logout) {
            AppUtils.INSTANCE.showLoadingDialog(profileFragment.requireContext());
            String string = Settings.Secure.getString(profileFragment.requireContext().getContentResolver(), "android_id");
            LoginViewModel loginViewModel = (LoginViewModel) profileFragment.loginViewModel.getValue();
            Intrinsics.checkNotNullExpressionValue(string, "deviceId");
            loginViewModel.fetchLoginInfo(string);
        } else if (itemId == R.id.settings) {
            profileFragment.startActivity(new Intent("android.settings.SETTINGS"));
        }
        // Any item, including unknown ones, is reported as handled, so the click is not passed on.
        return true;
    }
}
