package listeners;

import app.model3.LauncherItem;

/**
 * The choice made in an item's popup menu (index 0 remove, 1 uninstall or app info).
 */
public interface AppRemoveClickListener {
    void onRemoveClick(LauncherItem item, int index);

    /**
     * A long press on an item; screens that offer none keep this empty.
     */
    default void onRemoveLongClick(LauncherItem item, int index) {
    }
}
