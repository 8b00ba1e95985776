/*
 * Holds the state of a popup of options for one launcher item and handles its single click. When a
 * position has been set, the click passes the item and the clicked position to a removal listener;
 * then the popup is dismissed. computePopupBounds measures an anchor view on screen. When the
 * anchor reaches past the horizontal middle, it moves the left edge leftward by a fixed dp width
 * and swaps the popup's background. The width depends on the orientation_type integer resource
 * and, for one value, on the current orientation. The caller must set popupWindow, and for removal
 * also appInfo and onRemoveAppItemClick, before a click arrives.
 */
package app.popup;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.simiconnect.similauncher.R;

import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import listeners.AppRemoveClickListener;
import listeners.MediaItemClickListener;
import app.model3.LauncherItem;

public final class AllowedAppsPopup3 implements MediaItemClickListener {

    /**
     * These are assigned by the caller; appInfo and onRemoveAppItemClick are needed only when
     * position is non-null at click time.
     */
    public LauncherItem appInfo;
    public PopupWindow popupWindow;
    public Integer position;
    public AppRemoveClickListener onRemoveAppItemClick;

    // Backing delegates of the float properties x and y.
    public final ReadWriteProperty<Object, Float> xState = Delegates.INSTANCE.notNull();

    public final ReadWriteProperty<Object, Float> yState = Delegates.INSTANCE.notNull();

    // Where the popup was shown.
    public float x;
    public float y;

    @Override
    public void onItemClick(int position) {
        // The field only decides whether removal happens; the listener gets the click's own
        // position argument. If the field is set but the listener or item is missing, the
        // exception is thrown before dismiss, so the popup stays open.
        Integer num = this.position;
        if (num != null) {
            AppRemoveClickListener appRemoveClickListener = this.onRemoveAppItemClick;
            if (appRemoveClickListener == null) {
                throw new IllegalStateException("lateinit property onRemoveAppItemClick has not been initialized");
            }
            LauncherItem item = this.appInfo;
            if (item == null) {
                throw new IllegalStateException("lateinit property appInfo has not been initialized");
            }

            appRemoveClickListener.onRemoveClick(item, position);
        }
        // Runs whether or not removal fired; getPopupWindow throws here if popupWindow was never
        // assigned.
        getPopupWindow().dismiss();
    }

    public final PopupWindow getPopupWindow() {
        PopupWindow popupWindow = this.popupWindow;
        if (popupWindow != null) {
            return popupWindow;
        }
        throw new IllegalStateException("lateinit property popupWindow has not been initialized");
    }

    // Returns the on-screen bounds of the view; when the view lies in the right half of the
    // screen the popup is shifted left and gets the top-right background.
    public final Rect computePopupBounds(View view, View popUpView) {
        int[] outSceenLocation = new int[2];
        Rect noBounds = null;
        // A NullPointerException from getLocationOnScreen makes the method return null, so callers
        // must handle a null Rect.
        try {
            view.getLocationOnScreen(outSceenLocation);
        } catch (NullPointerException unused) {
            return noBounds;
        }

        Rect rect = new Rect();
        rect.left = outSceenLocation[0];
        rect.top = outSceenLocation[1];

        int screenHeight = view.getResources().getDisplayMetrics().heightPixels;
        int halfScreenWidth = view.getResources().getDisplayMetrics().widthPixels / 2;

        rect.bottom = rect.top + view.getHeight();
        rect.right = rect.left + view.getWidth();

        switch (view.getContext().getResources().getInteger(R.integer.orientation_type)) {
            case 0: {
                // The view counts as left-side only if its right edge is at or before the
                // midpoint. For example, on a 1080-pixel-wide screen (half 540), a view spanning
                // 500 to 600 counts as right-side, so left becomes 600 minus 330 dp as converted
                // by AppUtils.dpToPx.
                if (halfScreenWidth >= rect.right) {
                    return rect;
                }
                int right = rect.right;
                rect.left = right - AppUtils.INSTANCE.dpToPx(330, popUpView.getContext());
                ((ConstraintLayout) popUpView.findViewById(R.id.allowed_apps_popup_background)).setBackgroundResource(R.drawable.allowed_apps_popup_top_right);
                break;
            }
            case 1: {
                if (halfScreenWidth >= rect.right) {
                    return rect;
                } else {

                    rect.left = rect.right - AppUtils.INSTANCE.dpToPx(580, popUpView.getContext());
                    ((ConstraintLayout) popUpView.findViewById(R.id.allowed_apps_popup_background)).setBackgroundResource(R.drawable.allowed_apps_popup_top_right);
                    break;

                }
            }

            case 2: {

                // Only this orientation_type value also checks the current configuration. In
                // portrait the width is 430 dp, and a left-side view drops to the break below with
                // its bounds unchanged.
                if (view.getContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                    if (halfScreenWidth >= rect.right) {
                        return rect;
                    } else {
                        rect.left = rect.right - AppUtils.INSTANCE.dpToPx(580, popUpView.getContext());
                        ((ConstraintLayout) popUpView.findViewById(R.id.allowed_apps_popup_background)).setBackgroundResource(R.drawable.allowed_apps_popup_top_right);
                        break;
                    }
                } else {
                    if (halfScreenWidth < rect.right) {
                        rect.left = rect.right - AppUtils.INSTANCE.dpToPx(430, popUpView.getContext());
                        ((ConstraintLayout) popUpView.findViewById(R.id.allowed_apps_popup_background)).setBackgroundResource(R.drawable.allowed_apps_popup_top_right);
                        break;
                    }

                }

                break;
            }
            // Any other orientation_type value returns the bare view bounds with no background
            // change.
            default:
                break;

        }
        return rect;

    }

}
