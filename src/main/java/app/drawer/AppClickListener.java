/*
 * Launches the app this listener was built with when the attached view is tapped, using the tapped
 * view's context.
 */
package app.drawer;

import android.view.View;

import app.model3.ResolvedApp;
import app.popup.UiUtils;

public class AppClickListener implements View.OnClickListener {
    public final ResolvedApp app;

    public AppClickListener(AppDrawerGrid drawer, ResolvedApp _app) {
        app = _app;
    }

    @Override
    public void onClick(View v) {
        UiUtils.launchApp(v.getContext(), app, null);
    }
}
