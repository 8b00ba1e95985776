/*
 * Handles the back key for the home screen in a fixed order of priority. If the start-side drawer
 * is open, the key closes it. Otherwise, while search is active, the key hides the drawer and
 * clears the search text. In every other case the listener returns false and leaves the event to
 * other handlers. Returning true consumes the key.
 */
package app.home;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.databinding.HomeBinding;

import com.ralvemex.app.ui.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BackKeyListener implements View.OnKeyListener {
    /**
     * The fragment's binding is read again on every key event, not cached, so the listener sees
     * the binding the fragment holds now.
     */
    public final HomeFragment fragment;

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        HomeFragment homeFragment = fragment;
        HomeFragment.Companion companion = HomeFragment.companion;
        // Throws NullPointerException if the listener was built with a null fragment.
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            HomeBinding homeBinding = homeFragment.binding;
            // A binding that is not yet set raises UninitializedPropertyAccessException, so this
            // listener must only receive keys while the fragment's view binding exists.
            if (homeBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            DrawerLayout drawerLayout = homeBinding.drawerLayout;
            // Only the drawer anchored at GravityCompat.START is checked, so a drawer on the other
            // side does not change the result.
            boolean isOpen = drawerLayout.isDrawerOpen(GravityCompat.START);
            if (isOpen) {
                // Back first closes the open drawer
                HomeBinding homeBinding2 = homeFragment.binding;
                if (homeBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                homeBinding2.drawerLayout.closeDrawer(GravityCompat.START);
                return true;
            } else {
                HomeBinding homeBinding3 = homeFragment.binding;
                if (homeBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                if (homeBinding3.searchState.active) {
                    // Then it leaves the active search and clears its text
                    homeFragment.hideDrawer();
                    HomeBinding homeBinding4 = homeFragment.binding;
                    if (homeBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    Editable editable = homeBinding4.searchInput.getText();
                    // With no editable text there is nothing to clear, but the press still counts
                    // as handled.
                    if (editable == null) {
                        return true;
                    }
                    editable.clear();
                    return true;
                }
            }
        }

        return false;
    }

    public BackKeyListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
