package app.home.listener;

import java.util.List;

import app.model3.ResolvedApp;

/**
 * Told after the installed apps were (re)loaded.
 */
public interface AppsUpdateListener {
    boolean onAppsUpdated(List<? extends ResolvedApp> apps);
}
