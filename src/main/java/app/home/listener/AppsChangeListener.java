package app.home.listener;

import java.util.List;

import app.model3.ResolvedApp;

/**
 * Told after the installed apps were (re)loaded.
 */
public interface AppsChangeListener {
    boolean onAppsChanged(List<? extends ResolvedApp> apps);
}
