package app.loader;

import java.util.List;

/**
 * Told after the installed apps were (re)loaded.
 */
public interface AppsLoadedListener {
    boolean onAppsLoaded(List apps);
}
