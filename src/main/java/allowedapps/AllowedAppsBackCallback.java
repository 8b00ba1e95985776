/*
 * Closes the allowed-apps drawer on back press. When the drawer is open at the start edge, a back
 * press closes it. Otherwise the press is still taken by this callback, and nothing happens.
 */
package allowedapps;

import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.drawerlayout.widget.DrawerLayout;

import kotlin.jvm.internal.Intrinsics;

import com.ralvemex.app.ui.allowed_apps.AllowedAppsFragment;

import databinding.AllowedAppsBinding;

public final class AllowedAppsBackCallback extends OnBackPressedCallback {
    public final AllowedAppsFragment fragment;

    @Override
    public void handleOnBackPressed() {
        AllowedAppsFragment allowedAppsFragment = this.fragment;
        AllowedAppsBinding allowedAppsBinding = allowedAppsFragment.binding;
        // Reading the binding before the fragment sets it throws
        // UninitializedPropertyAccessException naming mBinding, so the throw null after it is
        // never reached.
        if (allowedAppsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        DrawerLayout drawer = (DrawerLayout) allowedAppsBinding.drawer;
        // 8388611 is Gravity.START; only close the start drawer when it is open
        boolean open = drawer.isDrawerOpen(8388611);
        if (open) {
            // The binding is read and checked again before closing, with the same failure if it is
            // unset.
            AllowedAppsBinding currentBinding = allowedAppsFragment.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((DrawerLayout) currentBinding.drawer).closeDrawer(8388611);
        }
    }

    public AllowedAppsBackCallback(AllowedAppsFragment fragment) {
        // Passing true registers the callback as enabled, so it takes back presses while
        // registered, even when the drawer is closed.
        super(true);
        this.fragment = fragment;
    }
}
