package app.home.drag;

import android.appwidget.AppWidgetHostView;
import android.content.Context;

/**
 * The view of one hosted app widget on the desktop.
 */
public class DragWidgetView extends AppWidgetHostView {
    public DragWidgetView(Context context) {
        super(context);
    }
}
