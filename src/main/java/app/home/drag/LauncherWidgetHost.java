/*
 * Gives an app widget host that builds every widget view as a DragWidgetView, so each widget
 * created through it has the desktop's draggable view type.
 */
package app.home.drag;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

/**
 * Widget host whose views are DragWidgetViews.
 */
public class LauncherWidgetHost extends AppWidgetHost {
    public LauncherWidgetHost(Context context, int hostId) {
        super(context, hostId);
    }

    @Override
    protected AppWidgetHostView onCreateView(Context context, int appWidgetId, AppWidgetProviderInfo appWidget) {
        return new DragWidgetView(context);
    }
}
