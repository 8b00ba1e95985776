/*
 * Reacts to the app drawer opening or closing. An animated open fades the desktop out after a 100
 * ms delay, and an animated close fades it back in over 200 ms. A close without animation returns
 * the drawer to its start when the remember-position setting is off.
 */
package app.home.drag;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.ui.home.HomeFragment;
import com.ralvemex.app.ui.home.home_parts.AppDrawerController;

import app.bootstrap.AppEnvironment;
import app.popup.UiUtils;
import app.util.BiCallback;

public class DrawerStateListener implements BiCallback<Boolean, Boolean> {
  public HomeFragment homeFragment;

  public DrawerStateListener(HomeFragment home) {
    homeFragment = home;
  }

  @Override
  public void accept(Boolean opened, Boolean animate) {
    if (opened) {
      if (animate) {
        HomeFragment.appDrawerController.postDelayed(new HighlightDesktopTask(DrawerStateListener.this), 100L);
      }
    } else if (animate) {
      UiUtils.fadeIn(200L, HomeFragment.desktop);
    } else {
      if (!AppEnvironment.getDefaultConfigStore().getBoolean(R.string.pref_key__drawer_remember_position, true)) {
        //Reset drawer to first page
        AppDrawerController controller = HomeFragment.appDrawerController;
        // Any style other than 1 pages through drawerPage; style 1 scrolls the grid's list
        // instead.
        if (controller.drawerStyle != 1) {
          controller.drawerPage.setCurrentItem(0, false);
        } else {
          controller.appDrawerGrid.recycler.scrollToPosition(0);
        }
      }
    }
  }
}
