/*
 * Callbacks for starting a drag, testing a position during it, and removing an item view.
 */
package app.launcher.item;

import android.view.View;

import app.model3.LauncherItem;

public interface ItemDragListener {

    void onDragStart(LauncherItem item, View dragView);

    boolean onDragOver(LauncherItem item, int x, int y);

    void removeItemView(View v, boolean parentFirst);

}
