/*
 * On an apps-changed notification, reloads the desktop and dock items, then hands the controller's
 * serverArray to its grid, but only when a drawer controller exists with drawerStyle 1. The list
 * argument is never read.
 */
package app.home;

import com.ralvemex.app.ui.home.HomeFragment;
import com.ralvemex.app.ui.home.home_parts.AppDrawerController;

import app.drawer.AppDrawerGrid;
import app.home.listener.AppsChangeListener;
import app.model3.ResolvedApp;

import java.util.List;

public final class DrawerUpdateCallback implements AppsChangeListener {
    @Override
    public boolean onAppsChanged(List<? extends ResolvedApp> list) {
        HomeFragment.Companion companion = HomeFragment.companion;
        companion.getDesktop().reloadItems();
        companion.getDock().reloadItems();
        AppDrawerController controller = HomeFragment.appDrawerController;
        if (controller != null && controller.drawerStyle == 1) {
            AppDrawerGrid grid = controller.appDrawerGrid;
            if (grid == null) {
                return false;
            }
            grid.setServerArray(controller.serverArray);
        }
        // False is returned on every path, including the early exit when the grid is missing.
        return false;
    }
}
