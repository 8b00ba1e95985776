/*
 * Handles a long press on an item held in a group. It takes the item out of the group's children,
 * saves the item and the group through HomeFragment.homeModel, and redraws the group icon. It then
 * starts a drag preview of the item toward DragZone.DESKTOP and calls the popup's animateReveal
 * followed by openItem. Nothing changes when the config store's getDataStore flag is set.
 */
package app.ui.popup;

import android.content.Context;
import android.view.View;

import app.bootstrap.AppEnvironment;
import com.ralvemex.app.custom_views.test.GroupPopupView;
import app.dragdrop.DragPreviewHelper;
import app.dragdrop.DragZone;
import com.ralvemex.app.drawer.IconView;
import app.launcher.item.ItemDragListener;
import app.model3.LauncherItem;
import com.ralvemex.app.popup.GroupIconDrawable;
import com.ralvemex.app.ui.home.HomeFragment;

public class GroupLongClickListener implements View.OnLongClickListener {
    public final GroupPopupView popupView;
    public final LauncherItem group;
    public final LauncherItem item;
    public final View iconView;
    public final View rootView;
    public final ItemDragListener dismissListener;

    public GroupLongClickListener(GroupPopupView popupView, Context context, LauncherItem group, LauncherItem item, View iconView, View rootView, ItemDragListener dismissListener) {
        this.popupView = popupView;
        this.group = group;
        this.item = item;
        this.iconView = iconView;
        this.rootView = rootView;
        this.dismissListener = dismissListener;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long press unconsumed, so no model or view state changes.
        if (AppEnvironment.getDefaultConfigStore().getDataStore()) {
            return false;
        }

        // Assumes iconView is an IconView; any other view type throws ClassCastException here.
        IconView groupIcon = (IconView) iconView;
        // Take the item out of the group, then redraw the group's icon
        group.children.remove(item);
        // The item is already out of group.children, so the group saved next no longer holds it.
        HomeFragment.homeModel.updateItemState(item, 2);
        HomeFragment.homeModel.updateItem(group);
        // Builds a new GroupIconDrawable from the group, which by now has one fewer child,
        // together with the current icon style.
        groupIcon.setIcon(new GroupIconDrawable(group, AppEnvironment.getDefaultConfigStore().getIconStyle()));
        // The drag preview starts only after the model has been saved and the icon redrawn.
        DragPreviewHelper.showDragPreview(rootView, item, DragZone.DESKTOP, null);
        // animateReveal runs before openItem, which receives the drag listener, the group and the
        // icon view.
        popupView.animateReveal();
        popupView.openItem(dismissListener, group, iconView);


        // Returning true consumes the long press.
        return true;
    }
}
