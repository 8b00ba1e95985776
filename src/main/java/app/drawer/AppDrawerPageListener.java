/*
 * Feeds a loaded app list into a paged drawer view: stores the list on the view, recomputes its
 * page count, then installs a freshly created page adapter.
 */
package app.drawer;

import com.ralvemex.app.custom_views.widget.AppDrawerPage;

import java.util.List;

import app.loader.AppsLoadedListener;

public final class AppDrawerPageListener implements AppsLoadedListener {
    public final AppDrawerPage drawer;

    @Override
    public final boolean onAppsLoaded(List apps) {
        drawer.apps = apps;
        drawer.computePageCount();
        drawer.setAdapter(drawer.new PageAdapter());
        return false;
    }

    public AppDrawerPageListener(AppDrawerPage a) {
        this.drawer = a;
    }
}
