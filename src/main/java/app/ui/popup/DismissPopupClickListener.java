/*
 * On a click, calls the popup's dismissListener if one is set, then starts the popup's
 * animateReveal. The listener runs before the animation starts.
 */
package app.ui.popup;

import android.view.View;

import com.ralvemex.app.custom_views.test.GroupPopupView;

public class DismissPopupClickListener implements View.OnClickListener {
    public final GroupPopupView popupView;

    public DismissPopupClickListener(GroupPopupView popupView) {
        this.popupView = popupView;
    }

    @Override
    public void onClick(View v) {
        if (popupView.dismissListener != null) {
            popupView.dismissListener.onDismiss();
        }
        popupView.animateReveal();
    }
}
