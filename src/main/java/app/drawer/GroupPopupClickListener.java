/*
 * Opens the shared group popup for a tapped group shortcut unless it is already showing. The grid
 * is sized from the child count and gets a view for each child that still resolves to an app and
 * isn't hidden; other children are dropped from the group and the home database, and the group
 * icon is redrawn. The card is then sized, centered on the tapped view, kept inside the popup
 * bounds and revealed with a circular animation. The popup is one static instance on the home
 * fragment, so its fields carry over between taps.
 */
package app.drawer;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Toast;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.SimiApp;
import com.ralvemex.app.custom_views.test.GroupPopupView;
import com.ralvemex.app.ui.home.HomeFragment;

import app.bootstrap.AppEnvironment;
import app.model3.LauncherItem;
import app.launcher.item.ItemDragListener;
import app.launcher.item.ItemViewFactory;
import app.model3.ResolvedApp;
import com.ralvemex.app.popup.GroupIconDrawable;
import app.popup.UiUtils;
import app.ui.popup.GroupLongClickListener;
import app.ui.popup.IconResetDismissListener;
import app.dragdrop.DragZone;

import java.util.ArrayList;
import java.util.Arrays;

public class GroupPopupClickListener implements View.OnClickListener {
    public final LauncherItem item;
    public final ItemDragListener source;



    public GroupPopupClickListener(ShortcutView.Holder holder, LauncherItem item, ItemDragListener source) {
        this.item = item;
        this.source = source;
    }

    @Override
    public void onClick(View v) {
        // Nothing opens while no home fragment instance exists.
        if (HomeFragment.instance==null) return;

        GroupPopupView popup = HomeFragment.groupPopup;
        boolean opened = false;

        // Start showing it unless it is already visible
        if (!popup.shown && popup.getVisibility() != View.VISIBLE) {
            // Setting shown first means later taps are ignored until shown is cleared.
            popup.shown = true;
            popup.label.getContext();

            // Place the label centered above the grid
            popup.label.setVisibility(item.name.isEmpty() ? View.GONE : View.VISIBLE);
            popup.label.setText(item.name);

            {
                // Choose a contrasting label color
                int color = AppEnvironment.getDefaultConfigStore().getPopupColor();
                // Weighted channel brightness; below 186 counts as dark. Pure red (255,0,0) gives
                // 76.2, so the label turns white; white gives 255, so it turns black.
                boolean dark = ((Color.red(color) * 0.299d)
                        + (Color.green(color) * 0.587d)
                        + (Color.blue(color) * 0.114d)
                        < 186d);
                popup.label.setTextColor(dark ? Color.WHITE : Color.BLACK);
            }
            popup.label.setTypeface(null, Typeface.BOLD);
            Context context = v.getContext();

            // Choose grid dimensions according to the number of items
            int[] gridDimensions;
            // Columns by rows: 3 children give 2x2, 5 give 3x2, 10 give 4x3; more than 12 gives
            // 0x0, so the loops below add no child views.
            int size = item.children.size();
            if (size <= 1) {
                gridDimensions = new int[]{1, 1};
            } else if (size <= 2) {
                gridDimensions = new int[]{2, 1};
            } else if (size <= 4) {
                gridDimensions = new int[]{2, 2};
            } else if (size <= 6) {
                gridDimensions = new int[]{3, 2};
            } else if (size <= 9) {
                gridDimensions = new int[]{3, 3};
            } else if (size <= 12) {
                gridDimensions = new int[]{4, 3};
            } else {
                gridDimensions = new int[]{0, 0};
            }
            popup.cellContainer.setGridSize(gridDimensions[0], gridDimensions[1]);

            // Add all the group children
            boolean invalidRemoved = false;
            int iconSize = UiUtils.dpToPx(
                    AppEnvironment.getDefaultConfigStore().getIconSize());
            int iconLabelHeight = iconSize
                    + UiUtils.dpToPx(22);
            int padding = UiUtils.dpToPx(6);

            for (int x = 0; x < gridDimensions[0]; ++x) {
                for (int y = 0; y < gridDimensions[1]; ++y) {
                    // Children fill the grid row by row with gridDimensions[0] columns, index
                    // columns*y + x: with 5 children in a 3x2 grid, child 4 sits at x=1, y=1 and
                    // cell x=2, y=1 stays empty.
                    if (gridDimensions[0] * y + x <= item.children.size() - 1) {
                        final LauncherItem child = item.children.get(
                                gridDimensions[0] * y + x);

                        if (child != null) {
                            // Null when the session has no app for the child; such a child falls
                            // through to the removal below.
                            final ResolvedApp app = AppEnvironment.getCurrentSessionConfig().findByItem(child);

                            if (app != null) {
                                Context applicationContext = SimiApp.Companion.getInstance().getApplicationContext();
                                String prefsName = "app";
                                Context appContext = applicationContext.getApplicationContext();
                                if (TextUtils.isEmpty("app")) {
                                    prefsName = appContext.getPackageName() + "_preferences";
                                }
                                // Hidden apps are read from the preferences file named app, opened
                                // in mode 0 (private).
                                SharedPreferences preferences = appContext.getSharedPreferences(prefsName, 0);
                                String hiddenAppsKey = appContext.getString(R.string.pref_key__hidden_apps);
                                ArrayList<String> hiddenApps = new ArrayList<>();
                                SharedPreferences[] preferencesArray = {preferences};
                                String storedHiddenApps = "%%%";
                                try {
                                    storedHiddenApps = preferencesArray[0].getString(hiddenAppsKey, "%%%");
                                } catch (ClassCastException e) {
                                    // Stored value is not a string; treat as no hidden apps
                                }
                                // "\u00a7\u00a7\u00a7" is accepted as an alternative separator
                                String hiddenAppsValue = storedHiddenApps.replace("\u00a7\u00a7\u00a7", "%%%");
                                // The default or an empty value means nothing is hidden; otherwise
                                // the value is split on the separator into a list of entries.
                                if (!hiddenAppsValue.equals("%%%") && !TextUtils.isEmpty(hiddenAppsValue)) {
                                    hiddenApps.addAll(Arrays.asList(hiddenAppsValue.split("%%%")));
                                }

                                // A visible child gets a view in its cell with long-click and
                                // click handlers; continue skips the removal code.
                                if (!hiddenApps.contains(app.toComponentName())) {
                                    final View childView = ItemViewFactory.createView(popup.getContext(), this.source,
                                            DragZone.DESKTOP, child, null);
                                    childView.setOnLongClickListener(new GroupLongClickListener(popup, context, item, child, v, childView, this.source));
                                    childView.setOnClickListener(new com.ralvemex.app.custom_views.test.GroupPopupClickListener(popup, childView, child));
                                    popup.cellContainer.addViewToGrid(
                                            childView, x, y, 1, 1);
                                    continue;
                                }
                            }

                            // The child is missing or hidden: drop it from the group
                            invalidRemoved = true;
                            ShortcutView shortcutView = (ShortcutView) v;
                            // The child leaves the group and pageItems, the group row is updated
                            // and the icon is redrawn from the remaining children.
                            item.children.remove(child);
                            HomeFragment.pageItems.deleteItem(child, false);
                            HomeFragment.pageItems.updateItem(item);
                            shortcutView.setIcon(new GroupIconDrawable(item, AppEnvironment.getDefaultConfigStore().getIconSize()));
                        }
                    }
                }
            }

            // Add a dismiss listener that resets the icon view
            popup.dismissListener = new IconResetDismissListener(popup, v);


            // Estimate the required dimensions
            int width = popup.card.getContentPaddingLeft()
                    + (padding * 8)
                    + popup.card.getContentPaddingRight()
                    + (gridDimensions[0] * iconSize);
            // Width covers content padding, eight 6dp paddings and one icon per column: with 3
            // columns of 48dp icons that is the padding plus 192dp, in pixels.
            popup.card.getLayoutParams().width = width;
            // Height covers content padding, two paddings, 30dp for the label and one
            // icon-plus-22dp cell per row.
            int height = popup.card.getContentPaddingTop()
                    + (padding * 2)
                    + popup.card.getContentPaddingBottom()
                    + (UiUtils.dpToPx(30))
                    + (gridDimensions[1] * iconLabelHeight);
            popup.card.getLayoutParams().height = height;
            int halfWidth = width / 2;
            // centerX and centerY are the reveal origin relative to the card, starting at its
            // middle.
            popup.centerX = halfWidth;
            int halfHeight = height / 2;
            popup.centerY = halfHeight
                    - (AppEnvironment.getDefaultConfigStore().getBoolean(R.string.pref_key__desktop_show_label, true)
                        ? UiUtils.dpToPx(10) : 0);

            int[] pos = new int[2];
            // pos becomes the card's top-left: the view's window position plus half the view,
            // minus half the card, so the card is centered on the view.
            v.getLocationInWindow(pos);
            pos[0] += v.getWidth() / 2;
            pos[1] += v.getHeight() / 2;
            pos[0] -= halfWidth;
            pos[1] -= halfHeight;

            // Avoid excessive dimensions
            int maxWidth = popup.getWidth();
            int maxHeight = popup.getHeight();
            // Right edge overflow: shift the card left by the overflow plus one padding and move
            // centerX right by the same amount. With popup width 1080, pos 900 and width 300, diff
            // is -120, so pos becomes 780 minus padding.
            if ((pos[0] + width) > maxWidth) {
                int diff = maxWidth - (pos[0] + width);
                pos[0] += diff;
                pos[0] -= padding;
                popup.centerX -= diff;
                popup.centerX += padding;
            }
            // Bottom overflow: shift up just enough to end at the popup's bottom edge; centerY
            // stays unchanged.
            if ((pos[1] + height) > maxHeight) {
                pos[1] += maxHeight - (pos[1] + height);
            }
            // Left of the edge: the centering offsets are reversed and one padding added, and
            // centerX moves by the matching amount so the origin stays over the view.
            if (pos[0] < 0) {
                pos[0] -= v.getWidth() / 2;
                pos[0] += halfWidth;
                pos[0] += padding;
                popup.centerX += v.getWidth() / 2;
                popup.centerX -= halfWidth;
                popup.centerX -= padding;

            }
            // Above the top: the vertical centering offsets are reversed.
            if (pos[1] < 0) {
                pos[1] -= v.getHeight() / 2;
                pos[1] += halfHeight;
            }

            // When count is 1 the card moves up half an icon and the origin down by the same, plus
            // 10dp more when the dock label is hidden.
            if (item.count == 1)
            {
                pos[1] -= iconSize / 2;
                popup.centerY += iconSize / 2;
                popup.centerY += AppEnvironment.getDefaultConfigStore().isDockShowLabel() ? 0 : UiUtils.dpToPx(10);
            }

            // Animate the entrance
            int cx = pos[0];
            int cy = pos[1];
            popup.card.setPivotX(0F);
            popup.card.setPivotY(0F);
            popup.card.setX(cx);
            popup.card.setY(cy);

            popup.setVisibility(View.VISIBLE);
            popup.card.setVisibility(View.VISIBLE);
            popup.cellContainer.setAlpha(0);
            int maxSize = Math.max(popup.card.getWidth(), popup.card.getHeight());
            int minSize = UiUtils.dpToPx(
                    AppEnvironment.getDefaultConfigStore().getIconSize() / 2);
            // Animation speed times 10 gives milliseconds: a speed of 30 makes 300 ms for both the
            // reveal and the fade.
            long fadeDuration = AppEnvironment.getDefaultConfigStore().getAnimationSpeed() * 10;
            // The reveal grows from a radius of half an icon to the card's larger side, around
            // centerX and centerY.
            popup.revealAnimator = ViewAnimationUtils.createCircularReveal(popup.card,
                    popup.centerX, popup.centerY, minSize, maxSize);
            popup.revealAnimator.setStartDelay(0);
            popup.revealAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            popup.revealAnimator.setDuration(fadeDuration);
            popup.revealAnimator.start();
            UiUtils.fadeIn(fadeDuration, popup.cellContainer);

            // When children were dropped, openItem is called on the popup and a long toast tells
            // the user the group was updated.
            if (invalidRemoved) {
                popup.openItem(source,item, v);
                    Toast.makeText(context, R.string.toast_update_group_due_to_missing_items,
                            Toast.LENGTH_LONG).show();

            }
            opened = true;
        }

        // Indicate the state
        if (opened) {
            // Casts assume the tapped view is a ShortcutView whose icon is a GroupIconDrawable;
            // invalidateSelf redraws it with the new flags.
            GroupIconDrawable icon = (GroupIconDrawable) ((ShortcutView) v).getIcon();
            icon.pressed = true;
            icon.highlighted = true;
            icon.invalidateSelf();
        }


    }
}
