/*
 * Starts a desktop drag on a long press. Unless the desktop is locked, it vibrates if haptics are
 * on, shows the drag preview, and then posts the drag start onto the container's message queue.
 */
package app.launcher.item;

import android.view.View;

import app.bootstrap.AppEnvironment;
import app.dragdrop.DragPreviewHelper;
import app.dragdrop.DragZone;
import app.home.drag.DragWidgetView;
import app.model3.LauncherItem;
import app.popup.UiUtils;
import app.widget.DragItemView;

public class ItemLongClickListener implements View.OnLongClickListener {
    public final DragItemView dragController;
    public final LauncherItem item;

    public final ItemDragListener listener;
    public final DragWidgetView container;

    public ItemLongClickListener(DragItemView dragController, LauncherItem itemWrapper,
                                 ItemDragListener listener, DragWidgetView container) {
        this.dragController = dragController;
        this.item = itemWrapper;
        this.listener = listener;
        this.container = container;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long press unconsumed, so no preview or drag begins while the
        // desktop is locked.
        if (AppEnvironment.getDefaultConfigStore().isDesktopLocked()) {
            return false;
        }

        if (AppEnvironment.getDefaultConfigStore().isHapticFeedbackEnabled()) {
            UiUtils.vibrate(v);
        }
        DragPreviewHelper.showDragPreview(dragController, item, DragZone.DESKTOP, listener);
        // Posting runs startDrag after onLongClick has returned true and after the preview call
        // has finished.
        container.post(new Runnable() {
            @Override
            public void run() {
                dragController.startDrag(item);
            }
        });
        return true;
    }
}
