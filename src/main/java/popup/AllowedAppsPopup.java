/*
 * Handles the actions popup for one item in an app grid: it forwards the chosen action to a
 * removal listener and works out where the popup appears beside the tapped icon. The caller fills
 * the public fields listener, position, popupWindow and appInfo before use. calculatePosition
 * reads the icon's screen location, then picks offsets and a background drawable. The choice
 * depends on the orientation_type resource, the device orientation, whether the item is in the
 * last grid column and whether the popup would run past the screen bottom.
 */
package popup;

import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.model3.LauncherItem;

import com.simiconnect.similauncher.R;

import app.popup.ConfigStore;

import listeners.AppRemoveClickListener;
import listeners.MediaItemClickListener;

public final class AllowedAppsPopup implements MediaItemClickListener {
    public AppRemoveClickListener listener;
    public Integer position;
    public PopupWindow popupWindow;
    public LauncherItem appInfo;


    @Override
    public void onItemClick(int whichOne) {
        Integer positionNew = position;
        if (positionNew != null) {
            listener.onRemoveClick(appInfo, whichOne);
        }
        popupWindow.dismiss();
    }

    /**
     * In the result, top keeps the anchor's screen y and right holds the distance from the
     * anchor's x to the screen's right edge. left and bottom become the popup's placement, and the
     * chosen background is set on popUpView as a side effect.
     */
    public final Rect calculatePosition(View anchorView, View popUpView, int heightOfPopUp) {
        Rect rect = null;
        int[] location;
        location = new int[]{-1, -1};
        try {
            // A NullPointerException here returns null, so callers must handle a null result.
            anchorView.getLocationOnScreen(location);
        } catch (NullPointerException ex) {
            return rect;
        }
        rect = new Rect();
        rect.left = location[0];
        rect.top = location[1];
        // Only the values 0, 1 and 2 have branches; any other value returns the Rect with just
        // left and top set.
        int orientation = anchorView.getContext().getResources().getInteger(R.integer.orientation_type);
        switch (orientation) {
            case 2:
                int screenHeight = anchorView.getResources().getDisplayMetrics().heightPixels;
                int screenWidth = anchorView.getResources().getDisplayMetrics().widthPixels;
                rect.bottom = rect.top + anchorView.getHeight();
                // Example: on a 1080-pixel-wide screen an anchor at x=900 gives right=180.
                rect.right = screenWidth - rect.left ;
                // Configuration orientation 1 is portrait
                if (anchorView.getContext().getResources().getConfiguration().orientation == 1) {
                    // (position + 1) % columns == 0 marks the last column, such as positions 3, 7
                    // and 11 with 4 columns. The popup flips above when anchor bottom plus popup
                    // height reaches the screen height, for example a bottom of 2000 plus 300
                    // against a height of 2200.
                    if ((position != null && (position + 1) % ConfigStore.getDefault().getPortraitColumnCount() == 0) &&
                             rect.bottom + heightOfPopUp >= screenHeight) {
                        // With top 1800, anchor height 200, popup height 300 and the numbers
                        // above, bottom becomes 1800 - (150 + 200) + 125 = 1575 and left becomes
                        // 900 - 180 + 125 = 845.
                        rect.bottom = rect.top - (heightOfPopUp/2 + anchorView.getHeight()) + 125;
                        rect.left = rect.left - rect.right + 125;
                        ((ConstraintLayout) popUpView.findViewById(R.id.allowed_apps_popup_background))
                                .setBackgroundResource(R.drawable.allowed_apps_popup_bottom_right);

                    } else if (rect.bottom + heightOfPopUp >= screenHeight) {
                        // Other columns near the bottom only move up, 160 pixels more than the
                        // last-column case, and get the bottom-pointing background.
                        rect.bottom = rect.top - (heightOfPopUp/2 + anchorView.getHeight()) - 35;
                        ((ConstraintLayout) popUpView.findViewById(R.id.allowed_apps_popup_background))
                                .setBackgroundResource(R.drawable.allowed_apps_popup_background_bottom);
                    } else if (position != null && (position + 1) % ConfigStore.getDefault().getPortraitColumnCount() == 0) {
                        // Last column with room below: the popup stays below the icon but moves
                        // left by right minus 15.
                        rect.left = rect.left - rect.right + 15;
                        ((ConstraintLayout) popUpView.findViewById(R.id.allowed_apps_popup_background))
                                .setBackgroundResource(R.drawable.allowed_apps_popup_top_right);
                    }
                } else {
                    // Mirrors the portrait branch using the landscape column count, but its
                    // top-right shift adds 125 instead of 15.
                    if ((position != null && (position + 1) % ConfigStore.getDefault().getLandscapeColumnCount() == 0) &&
                            rect.bottom + heightOfPopUp >= screenHeight) {
                        rect.bottom = rect.top - (heightOfPopUp/2 + anchorView.getHeight()) + 125;
                        rect.left = rect.left - rect.right + 125;
                        ((ConstraintLayout) popUpView.findViewById(R.id.allowed_apps_popup_background))
                                .setBackgroundResource(R.drawable.allowed_apps_popup_bottom_right);

                    } else if (rect.bottom + heightOfPopUp >= screenHeight) {
                        rect.bottom = rect.top - (heightOfPopUp/2 + anchorView.getHeight()) - 35;
                        ((ConstraintLayout) popUpView.findViewById(R.id.allowed_apps_popup_background))
                                .setBackgroundResource(R.drawable.allowed_apps_popup_background_bottom);
                    } else if (position != null && (position + 1) % ConfigStore.getDefault().getLandscapeColumnCount() == 0) {
                        rect.left = rect.left - rect.right + 125;
                        ((ConstraintLayout) popUpView.findViewById(R.id.allowed_apps_popup_background))
                                .setBackgroundResource(R.drawable.allowed_apps_popup_top_right);
                    }
                }

                break;
            case 1:
                screenHeight = anchorView.getResources().getDisplayMetrics().heightPixels;
                screenWidth = anchorView.getResources().getDisplayMetrics().widthPixels;
                rect.bottom = rect.top + anchorView.getHeight();
                rect.right = screenWidth - rect.left;
                // Layout 1 uses the landscape column count whatever the device orientation, and
                // its last-column flip lifts by the same amount as the other-column flip.
                if ((position != null && (position + 1) % ConfigStore.getDefault().getLandscapeColumnCount() == 0) &&
                        rect.bottom + heightOfPopUp >= screenHeight) {
                    rect.bottom = rect.top - (heightOfPopUp/2 + anchorView.getHeight()) - 35;
                    rect.left = rect.left - rect.right + 30;
                    ((ConstraintLayout) popUpView.findViewById(R.id.allowed_apps_popup_background))
                            .setBackgroundResource(R.drawable.allowed_apps_popup_bottom_right);

                } else if (rect.bottom + heightOfPopUp >= screenHeight) {
                    rect.bottom = rect.top - (heightOfPopUp/2 + anchorView.getHeight()) - 35;
                    rect.left = rect.left;
                    ((ConstraintLayout) popUpView.findViewById(R.id.allowed_apps_popup_background))
                            .setBackgroundResource(R.drawable.allowed_apps_popup_background_bottom);
                } else if (position != null && (position + 1) % ConfigStore.getDefault().getLandscapeColumnCount() == 0) {
                    // Last column with room below: left moves back by the full right distance and
                    // bottom rises 20 pixels.
                    rect.left = rect.left - rect.right;
                    rect.bottom = rect.bottom - 20;
                    ((ConstraintLayout) popUpView.findViewById(R.id.allowed_apps_popup_background))
                            .setBackgroundResource(R.drawable.allowed_apps_popup_top_right);
                }
                break;
            case 0:
                screenHeight = anchorView.getResources().getDisplayMetrics().heightPixels;
                screenWidth = anchorView.getResources().getDisplayMetrics().widthPixels;
                rect.bottom = rect.top + anchorView.getHeight();
                rect.right = screenWidth - rect.left;
                // right was computed before this 80-pixel shift, so it still measures from the
                // anchor's unshifted x.
                rect.left = rect.left - 80;
                if ((position != null && (position + 1) % ConfigStore.getDefault().getPortraitColumnCount() == 0) &&
                        rect.bottom + heightOfPopUp >= screenHeight) {
                    // This lift uses half the anchor height and ignores the popup height.
                    rect.bottom = rect.top - (anchorView.getHeight()/2);
                    // Example: width 1080 and anchor x 900 give right 180 and a shifted left of
                    // 820, so left = 1080 - 820 + 180 + 180 - 10 = 610.
                    rect.left = screenWidth - rect.left + rect.right + rect.right - 10;

                    ((ConstraintLayout) popUpView.findViewById(R.id.allowed_apps_popup_background))
                            .setBackgroundResource(R.drawable.allowed_apps_popup_bottom_right);

                } else if (rect.bottom + heightOfPopUp >= screenHeight) {
                    // Other columns near the bottom are lifted 10 pixels more and shifted 50
                    // pixels further left.
                    rect.bottom = rect.top - (anchorView.getHeight()/2) - 10;
                    rect.left = rect.left - 50;
                    ((ConstraintLayout) popUpView.findViewById(R.id.allowed_apps_popup_background))
                            .setBackgroundResource(R.drawable.allowed_apps_popup_background_bottom);
                } else if (position != null && (position + 1) % ConfigStore.getDefault().getPortraitColumnCount() == 0) {
                    rect.left = screenWidth - rect.left + rect.right + rect.right - 10;
                    ((ConstraintLayout) popUpView.findViewById(R.id.allowed_apps_popup_background))
                            .setBackgroundResource(R.drawable.allowed_apps_popup_top_right);
                }
                break;
        }
        return rect;
    }



}
