package listeners;

import app.model3.LauncherItem;

/**
 * The choice made in an item's popup menu (index 0 remove, 1 uninstall or app info).
 */
public interface AppRemoveClickListener {
    void onRemoveClick(LauncherItem item, int index);
}
