/*
 * When the popup is dismissed, clears the highlighted and pressed flags on the anchor view's group
 * icon drawable and invalidates it so it redraws. The popupView constructor argument is not kept.
 */
package app.ui.popup;

import android.view.View;
import android.widget.PopupWindow;

import com.ralvemex.app.custom_views.test.GroupPopupView;
import com.ralvemex.app.drawer.IconView;
import com.ralvemex.app.popup.GroupIconDrawable;

public class IconResetDismissListener implements PopupWindow.OnDismissListener {
    public final View anchorView;

    public IconResetDismissListener(GroupPopupView popupView, View anchorView) {
        this.anchorView = anchorView;
    }

    @Override
    public void onDismiss() {
        // With no icon there is nothing to reset. A non-null icon is cast to GroupIconDrawable, so
        // anchorView must be an IconView holding that drawable, or a ClassCastException is thrown.
        if (((IconView) anchorView).getIcon() != null) {
            GroupIconDrawable icon = (GroupIconDrawable)((IconView) anchorView).getIcon();
            icon.highlighted = false;
            icon.pressed = false;
            icon.invalidateSelf();
        }
    }
}
