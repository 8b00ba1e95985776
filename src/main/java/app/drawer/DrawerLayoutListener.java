/*
 * Runs the drawer's allowed-app sync once, after the drawer's first global layout pass.
 */
package app.drawer;

import android.view.ViewTreeObserver;

import java.util.List;

import app.popup.UiUtils;
import app.model3.ResolvedApp;

public class DrawerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AppDrawerGrid drawer;

    @Override
    public void onGlobalLayout() {
        // Unregistering first makes this a one-shot callback; left registered, every later layout
        // pass would sync again and rebuild the grid.
        drawer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int itemWidth = drawer.getWidth() / drawer.layoutManager.getSpanCount();
        List<ResolvedApp> appsInList = AppDrawerGrid.shownApps;
        UiUtils.dpToPx(20.0F);

        drawer.syncAllowedApps();
    }

    public DrawerLayoutListener(AppDrawerGrid drawer) {
        this.drawer = drawer;
    }
}
