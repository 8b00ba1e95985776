/*
 * Shows the home screen's dock as a grid of launcher items and opens the app drawer when the user
 * swipes up from it. loadDesktopCells sizes the grid from the dock column and row preferences. It
 * then reads this profile's rows from the home table and adds a view for each item that fits.
 * During a drag, onDragStart parks the dragged item and view in pendingCell and pendingView and
 * takes the view out of the grid. updateAfterDrop then forgets that pair, while revertAfterDrop
 * puts the view back.
 */
package com.ralvemex.app.ui.home.home_parts;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.bootstrap.AppEnvironment;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.custom_views.widget.CellContainer;
import com.ralvemex.app.ui.home.HomeFragment;

import app.allapps.HomeDbHelper;

import app.dragdrop.DragZone;

import app.launcher.item.ItemDragListener;
import app.launcher.item.ItemViewFactory;

import app.model3.LauncherItem;

import app.popup.UiUtils;

import java.util.ArrayList;
import java.util.Objects;

public final class Dock extends CellContainer implements ItemDragListener {
    public final Point screenPointA = new Point();
    public final Point screenPointB = new Point();
    public HomeFragment home;
    /**
     * The item and view lifted out of the dock by onDragStart; both stay set until clearPending or
     * addPendingView resets them.
     */
    public LauncherItem pendingCell;
    public View pendingView;
    /**
     * Y of the last ACTION_DOWN, kept so the matching ACTION_UP can measure how far the finger
     * travelled upward.
     */
    public float touchDownY;

    /**
     * Reads the icon-size preference on every call, so item views built afterwards follow the
     * current setting.
     */
    public final Boolean isIconLarge() {
        boolean iconLarge = AppEnvironment.getDefaultConfigStore().isIconLarge();
        return new Boolean(iconLarge);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP; every other action is only passed on to the
        // children.
        if (action != 0) {
            // A release more than 150 pixels above the press counts as a swipe up. For example,
            // down at y=400 and up at y=220 gives 180, which opens the drawer. The quick-swipe
            // preference counts as on when it is unset.
            if (action == 1 && this.touchDownY - motionEvent.getY() > 150.0f && AppEnvironment.getDefaultConfigStore().getBoolean(R.string.pref_key__gesture_quick_swipe, true)) {
                Point touchPoint = new Point((int) motionEvent.getX(), (int) motionEvent.getY());
                HomeFragment.Companion companion = HomeFragment.companion;
                View rootView = HomeFragment.rootView;
                int[] dockLocation = new int[2];
                int[] rootLocation = new int[2];
                getLocationOnScreen(dockLocation);
                rootView.getLocationOnScreen(rootLocation);
                // Touch point translated into the coordinates of the home root view
                Point point = new Point(dockLocation[0] - rootLocation[0] + touchPoint.x, dockLocation[1] - rootLocation[1] + touchPoint.y);
                if (AppEnvironment.getDefaultConfigStore().isGestureFeedback()) {
                    UiUtils.vibrate(this);
                }
                // home must already be set through setHome, because the drawer is revealed from
                // here at the release point, measured relative to the home root view.
                this.home.showDrawer(this, point.x, point.y);
            }
        } else {
            motionEvent.getX();
            this.touchDownY = motionEvent.getY();
        }
        // Children still get every event. Returning true whatever they do keeps this dock as the
        // target of the whole gesture, so the ACTION_UP needed for the swipe check arrives even
        // when no child handles the press.
        super.dispatchTouchEvent(motionEvent);
        return true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!isInEditMode()) {
            // Each grid row is the icon size plus 20 dp tall. For example, icon size 48 and one
            // row give 68 dp, and large icons add another 20 dp for 88 dp.
            int cellHeight = AppEnvironment.getDefaultConfigStore().getIconSize() + 20;
            int dpToPx = UiUtils.dpToPx(getCellSpanV() * cellHeight);
            if (AppEnvironment.getDefaultConfigStore().isIconLarge()) {
                dpToPx += UiUtils.dpToPx(20.0f);
            }
            getLayoutParams().height = dpToPx;
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), dpToPx);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public final void loadDesktopCells() {
        // The grid defaults to 5 columns by 1 row when the preferences are unset; the same two
        // values decide below which stored items fit.
        int columns = AppEnvironment.getDefaultConfigStore().getInt(R.string.pref_key__dock_columns, 5);
        int rows = AppEnvironment.getDefaultConfigStore().getInt(R.string.pref_key__dock_rows, 1);
        setGridSize(columns, rows);
        HomeFragment.Companion companion = HomeFragment.companion;
        HomeDbHelper homeDbHelper = HomeFragment.pageItems;
        Objects.requireNonNull(homeDbHelper);
        String[] selectionArgs = new String[]{String.valueOf(HomeFragment.homeFragment.myPreference.getProfileId())};
        // Every row of the current profile is read, and the loop keeps only desktop 0 with state
        // 1. Both columns are parsed from text, so a non-numeric value makes parseInt throw.
        Cursor cursor = HomeDbHelper.database.rawQuery("SELECT * FROM home WHERE profile_id = ?", selectionArgs);
        ArrayList<LauncherItem> items = new ArrayList<>();
        if (cursor.moveToFirst()) {
            int desktopIndex = cursor.getColumnIndex("desktop");
            int stateIndex = cursor.getColumnIndex("state");
            do {
                int desktop = Integer.parseInt(cursor.getString(desktopIndex));
                int state = Integer.parseInt(cursor.getString(stateIndex));
                if (desktop == 0 && state == 1) {
                    items.add(homeDbHelper.cursorToItem(cursor));
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        // Existing views are cleared first, so calling this again rebuilds the dock instead of
        // duplicating items.
        removeAllViews();
        for (LauncherItem launcherItem : items) {
            // An item is placed only when badgeCount plus visibility stays within columns and
            // unreadCount plus enabled stays within rows. With 5 columns, badgeCount 3 with
            // visibility 2 fits (5), but badgeCount 4 does not (6).
            if (launcherItem.badgeCount + launcherItem.visibility <= columns && launcherItem.unreadCount + launcherItem.enabled <= rows) {
                View createView = ItemViewFactory.createView(getContext(), this, DragZone.DESKTOP, launcherItem, isIconLarge());
                // Items whose view the factory cannot build are skipped, and the rest are still
                // added.
                if (createView == null) {
                    continue;
                }
                launcherItem.count = 1;
                addViewToGrid(createView, launcherItem.badgeCount, launcherItem.unreadCount, launcherItem.visibility, launcherItem.enabled);
            }
        }
        measure(getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * Re-adds the parked view only when both pending fields are set, then clears them, so a second
     * call does nothing.
     */
    public void addPendingView() {
        View view = this.pendingView;
        if (view != null && this.pendingCell != null) {
            addView(view);
            this.pendingCell = null;
            this.pendingView = null;
        }
    }

    public void clearPending() {
        this.pendingCell = null;
        this.pendingView = null;
    }

    @Override
    public void onDragStart(LauncherItem launcherItem, View view) {
        // The view leaves the grid now but stays referenced in pendingView, so revertAfterDrop can
        // restore it.
        this.pendingView = view;
        this.pendingCell = launcherItem;
        removeView(view);
    }

    @Override
    public boolean onDragOver(LauncherItem launcherItem, int x, int y) {
        // The drop cell is written into the item: x goes into badgeCount and y into unreadCount,
        // which addViewToGrid takes as its first two grid arguments.
        launcherItem.count = 1;
        launcherItem.badgeCount = x;
        launcherItem.unreadCount = y;
        View createView = ItemViewFactory.createView(getContext(), this, DragZone.DESKTOP, launcherItem, isIconLarge());
        if (createView == null) {
            // When no view can be built, false is returned, but the item's count, badgeCount and
            // unreadCount have already been changed.
            return false;
        }
        addViewToGrid(createView, launcherItem.badgeCount, launcherItem.unreadCount, launcherItem.visibility, launcherItem.enabled);
        return true;
    }

    @Override
    public void removeItemView(View view, boolean parentFirst) {
        // Both branches test that this dock is the view's parent; parentFirst only changes which
        // object's equals is called.
        if (parentFirst ? view.getParent().equals(this) : equals(view.getParent())) {
            removeView(view);
        }
    }

    public void updateAfterDrop() {
        // After a drop is accepted, the parked view is simply forgotten rather than re-added.
        clearPending();
    }

    public void revertAfterDrop() {
        addPendingView();
    }

    public final void reloadItems() {
        loadDesktopCells();
    }

    public void setHome(HomeFragment homeFragment) {
        this.home = homeFragment;
    }

    public Dock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
