package app.widget;

import android.content.Context;
import android.widget.FrameLayout;

import app.home.drag.DragWidgetView;
import app.model3.LauncherItem;

/**
 * Wraps one desktop widget; this is the view that is snapshotted and dragged.
 */
public class DragItemView extends FrameLayout {
    public final DragWidgetView widgetView;
    public final LauncherItem item;

    public DragItemView(Context context, DragWidgetView widgetView, LauncherItem item) {
        super(context);
        this.widgetView = widgetView;
        this.item = item;
        addView(widgetView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void startDrag(LauncherItem item) {
    }
}
