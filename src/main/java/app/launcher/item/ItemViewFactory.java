/*
 * Builds the view for one launcher item. Widget-typed items become a hosted app widget wrapped in
 * a DragItemView, and other items become a ShortcutView set up by their type. Label visibility and
 * color come from the config store, chosen by the drag zone, and a caller may override visibility.
 * Each returned view carries the item as its tag. The result is null when the widget host is
 * absent, when the widget can't be bound yet, or when the type or app isn't matched.
 */
package app.launcher.item;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.SimiApp;
import com.ralvemex.app.ui.home.HomeFragment;

import app.bootstrap.AppEnvironment;
import app.dragdrop.AppPackageLongClickListener;
import app.dragdrop.DragZone;
import app.drawer.ShortcutView;
import app.drawer.GroupPopupClickListener;
import app.drawer.HomeClickListener;
import app.drawer.ShortcutClickListener;
import app.home.drag.DragWidgetView;
import app.icons.IconStore;
import app.model3.LauncherItem;
import com.ralvemex.app.popup.GroupIconDrawable;
import app.network.StatusMapper;
import app.widget.DragItemView;

public class ItemViewFactory {
    public static View createView(Context context,
                                  ItemDragListener dragListener, DragZone zone,
                                  LauncherItem item, Boolean showLabelOverride) {
        View view = null;
        // widget items are hosted through the home fragment's AppWidgetHost
        if (StatusMapper.isType(item.type, 5)) {
            if (HomeFragment.appWidgetHost != null){
                // item.height is the widget id looked up here. A null result means no widget is
                // bound, so a new id is allocated and bound from the item name.
                AppWidgetProviderInfo appWidgetInfo = HomeFragment.appWidgetManager.getAppWidgetInfo(item.height);
                if (appWidgetInfo == null) {
                    int id = HomeFragment.appWidgetHost.allocateAppWidgetId();
                    // Without a '#' the name gives no provider. The new id is released, the item
                    // is removed from the page, and no view is made.
                    if (!item.name.contains("#")) {
                        HomeFragment.appWidgetHost.deleteAppWidgetId(id);
                        HomeFragment.pageItems.deleteItem(item,false);
                        return null;
                    }
                    // The package comes before '#' and the class after it. For example,
                    // "pkg#pkg.Clock" gives ComponentName("pkg", "pkg.Clock").
                    String[] split = item.name.split("#");
                    ComponentName componentName = new ComponentName(split[0], split[1]);
                    // When silent binding isn't permitted, the system bind screen is launched and
                    // null is returned, so the view can only be built on a later call.
                    if (!HomeFragment.appWidgetManager.bindAppWidgetIdIfAllowed(id, componentName)) {
                        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_BIND);
                        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
                        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, componentName);
                        HomeFragment.homeFragment.startActivityForResult(intent, 9848); // asks the user to allow binding the widget
                        return null;
                    }
                    appWidgetInfo = HomeFragment.appWidgetManager.getAppWidgetInfo(id);
                    // Storing the bound id in item.height and persisting it lets later calls find
                    // the widget info directly and skip binding.
                    item.height = id;
                    HomeFragment.pageItems.updateItem(item);
                }

                // The cast requires the host to create DragWidgetView instances. The view is
                // created with the application instance as context, not the passed context.
                DragWidgetView widgetView = (DragWidgetView) HomeFragment.appWidgetHost.createView(SimiApp.Companion.getInstance() , item.height, appWidgetInfo);
                widgetView.setAppWidget(item.height, appWidgetInfo);
                view = new DragItemView(context, widgetView, item);
                // The listener goes on the hosted widget view, and that same view serves as the
                // container that posts the drag start.
                widgetView.setOnLongClickListener(new ItemLongClickListener((DragItemView) view, item, dragListener, widgetView));
            }

        } else {
            ShortcutView.Holder viewBuilder = new ShortcutView.Holder(context);
            int iconSize = AppEnvironment.getDefaultConfigStore().getIconSize();
            // The configured size passes through IconStore.toIconSize here, while the group icon
            // below takes the raw value.
            viewBuilder.itemView.setIconSize(IconStore.toIconSize(iconSize));

            AppEnvironment.getDefaultConfigStore().isHapticFeedbackEnabled();
            viewBuilder.itemView.setOnLongClickListener(new AppPackageLongClickListener(item, 0, zone, dragListener));

            int CURRENT_DEFAULT_SIZE = ShortcutView.DEFAULT_SIZE;
            // Zones whose ordinal isn't 1 use the desktop label preference and fixed white text.
            // Ordinal 1 reads both label visibility and color from drawer preferences, which
            // default to shown and white.
            if (zone.ordinal() != 1) {
                boolean showLabel = AppEnvironment.getDefaultConfigStore().getBoolean(R.string.pref_key__desktop_show_label, true);
                viewBuilder.itemView.labelVisible = showLabel;
                viewBuilder.itemView.labelPaint.setColor(Color.WHITE);
            } else {
                boolean showLabel = AppEnvironment.getDefaultConfigStore().getBoolean(R.string.pref_key__drawer_show_label, true);
                viewBuilder.itemView.labelVisible = showLabel;

                int labelColor = AppEnvironment.getDefaultConfigStore().getInt(R.string.pref_key__drawer_label_color, Color.WHITE);
                viewBuilder.itemView.labelPaint.setColor(labelColor);
            }
            // A non-null override replaces only visibility; the color chosen above stays.
            if (showLabelOverride != null){
                boolean showLabel = showLabelOverride;
                viewBuilder.itemView.labelVisible = showLabel;
            }
            // Only ordinals 3, 0 and 2 produce a view; any other ordinal leaves view null.
            int type = StatusMapper.ordinal(item.type);
            switch (type) {
                case 3:
                    viewBuilder.itemView.setLabel(item.name);
                    viewBuilder.itemView.setOnClickListener(new HomeClickListener(viewBuilder));
                    view = viewBuilder.itemView;
                    break;
                case 0:
                    // An app item that the session config can't find yields null instead of a
                    // view.
                    if (AppEnvironment.getCurrentSessionConfig().findApp(item) != null) {
                        viewBuilder.itemView.setLabel(item.name);
                        viewBuilder.itemView.setIcon(item.icon);
                        viewBuilder.itemView.setOnClickListener(new ShortcutClickListener(viewBuilder, item));
                        view = viewBuilder.itemView;
                    }
                    break;
                case 2:
                    viewBuilder.itemView.setLabel(item.name);
                    viewBuilder.itemView.setIcon(new GroupIconDrawable(item, AppEnvironment.getDefaultConfigStore().getIconSize()));
                    viewBuilder.itemView.setOnClickListener(new GroupPopupClickListener(viewBuilder, item, dragListener));
                    view = viewBuilder.itemView;
                    // Forces a software layer for the group icon drawable.
                    view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    break;
            }
        }

        if (view != null) {
            // The tag lets code that holds only the view recover its LauncherItem.
            view.setTag(item);
        }
        return view;
    }

}
