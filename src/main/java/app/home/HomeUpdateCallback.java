/*
 * On an apps-updated notification, reloads the desktop and dock items without reading the list,
 * and always returns false.
 */
package app.home;

import com.ralvemex.app.ui.home.HomeFragment;

import app.home.listener.AppsUpdateListener;
import app.model3.ResolvedApp;

import java.util.List;

public final class HomeUpdateCallback implements AppsUpdateListener {
    @Override
    public boolean onAppsUpdated(List<? extends ResolvedApp> list) {
        HomeFragment.Companion companion = HomeFragment.companion;
        companion.getDesktop().reloadItems();
        companion.getDock().reloadItems();
        return false;
    }
}
