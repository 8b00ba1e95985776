/*
 * A ViewPager whose pages are CellContainer grids of 4 columns by 5 rows, kept in the pages list
 * that both the nested PagerAdapter and PageIndicator read. reloadItems rebuilds the pages from
 * HomeFragment.pageItems, and addToContainer turns each item into a view placed by the item's own
 * fields. A drag runs onDragStart, which detaches the view and remembers it as pending, then
 * onDragOver, which places a new view at the drop cell, then commitPending to forget the old view
 * or cancelPending to put it back. handleDropOnItem merges a dropped app into a group and writes
 * the change to the database.
 */
package com.ralvemex.app.custom_views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.ralvemex.app.ui.home.HomeFragment;

import java.util.ArrayList;
import java.util.List;

import app.allapps.HomeDbHelper;
import app.bootstrap.AppEnvironment;
import app.dragdrop.DragZone;
import app.gesture.GestureRouter;
import app.launcher.item.ItemDragListener;
import app.launcher.item.ItemViewFactory;
import app.model3.LauncherItem;

/**
 * The home screen pages: a pager of CellContainer grids filled from home.db.
 */
public class Desktop extends ViewPager implements ItemDragListener {
    public static final int COLUMNS = 4;
    public static final int ROWS = 5;
    public final List<CellContainer> pages = new ArrayList<>();
    /**
     * Both are the same list object as pages, not copies, so a change made through any of the
     * three names shows in all of them.
     */
    public final List<CellContainer> pageList = pages;
    public final List<CellContainer> pageContainers = pages;
    public final Point currentCell = new Point();
    public final Point previousCell = new Point();
    public final PagerAdapter pagerAdapter;
    public final View gridView;
    public GestureRouter gestureRouter;
    public LauncherItem pendingItem;
    public View pendingView;
    public CellContainer pendingPage;

    public Desktop(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        pagerAdapter = new PagerAdapter(this);
        gridView = new PageIndicator(context, this);
        setAdapter(pagerAdapter);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                gridView.invalidate();
            }
        });
    }

    public List<CellContainer> getPages() {
        return pages;
    }

    public CellContainer getCurrentPage() {
        // Clamped to the last page when the pager's item is past it; this needs at least one page,
        // which reloadItems keeps.
        return pages.get(Math.min(getCurrentItem(), pages.size() - 1));
    }

    public void y(int item, boolean smoothScroll) {
        setCurrentItem(item, smoothScroll);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The router sees each event first; its result is ignored, and the pager still handles the
        // event.
        routeGesture(ev);
        return super.dispatchTouchEvent(ev);
    }

    public void routeGesture(MotionEvent ev) {
        // Created on the first touch after AppEnvironment has an instance; earlier touches skip
        // the router.
        if (gestureRouter == null && AppEnvironment.instance != null) {
            gestureRouter = new GestureRouter(getContext(), this, AppEnvironment.getInstance().getGestureHandler());
        }
        if (gestureRouter != null) {
            gestureRouter.onTouchEvent(ev);
        }
    }

    /** Rebuilds every page from the rows of the current profile; at least one page. */
    public void reloadItems() {
        pages.clear();
        List<List<LauncherItem>> itemsByPage = HomeFragment.pageItems.getItemsByPage();
        for (List<LauncherItem> items : itemsByPage) {
            CellContainer page = pagerAdapter.createPage();
            pages.add(page);
            for (LauncherItem item : items) {
                addToContainer(page, item);
            }
        }
        // An empty source still leaves one blank page for getCurrentPage.
        if (pages.isEmpty()) {
            pages.add(pagerAdapter.createPage());
        }
        pagerAdapter.notifyDataSetChanged();
        gridView.invalidate();
    }

    public View addToContainer(CellContainer page, LauncherItem item) {
        // count 2 marks a desktop item; handleDropOnItem reads 1 as a dock item and sets 3 on
        // grouped children.
        item.count = 2;
        View view = ItemViewFactory.createView(getContext(), this, DragZone.DESKTOP, item, null);
        if (view != null) {
            // The item's badgeCount and unreadCount are used as the cell column and row, and its
            // visibility and enabled fields as the spans. When the factory gives null, nothing is
            // added and null is returned.
            page.addViewToGrid(view, item.badgeCount, item.unreadCount, item.visibility, item.enabled);
        }
        return view;
    }

    /** The view of the item on whichever page holds it, or null. */
    public View findItemView(LauncherItem item) {
        for (CellContainer page : pages) {
            for (View view : page.getAllCells()) {
                // Items are matched against each view's tag with equals, and the first match on
                // any page wins.
                if (item.equals(view.getTag())) {
                    return view;
                }
            }
        }
        return null;
    }

    public void placeItem(LauncherItem item, int page) {
        addToContainer(pages.get(page), item);
    }

    public void addItemToPage(LauncherItem item, int page) {
        placeItem(item, page);
    }

    /** Rebuilds the view of a changed item (e.g. a group) on the page and writes a group back. */
    public void updateItem(LauncherItem item, int page) {
        CellContainer container = pages.get(page);
        for (View view : container.getAllCells()) {
            if (item.equals(view.getTag())) {
                container.removeView(view);
            }
        }
        placeItem(item, page);
        // For type 3, each child is saved on this page with location 2 and state 1 before the
        // group row itself.
        if (item.type == 3) {
            HomeDbHelper db = HomeFragment.pageItems;
            for (LauncherItem child : item.children) {
                db.upsertItem(child, page, 2);
                db.updateItemState(child, 1);
            }
            db.upsertItem(item, page, 2);
        }
    }

    public void updateItemAt(LauncherItem item, int page) {
        updateItem(item, page);
    }

    /** Appends a page and moves to it. */
    public void updatePageState(boolean showGrid) {
        CellContainer page = pagerAdapter.createPage();
        page.setHideGrid(!showGrid);
        pages.add(page);
        pagerAdapter.notifyDataSetChanged();
        setCurrentItem(pages.size() - 1);
        gridView.invalidate();
    }

    public void commitPending() {
        pendingItem = null;
        pendingView = null;
        pendingPage = null;
    }

    public void consumeLastItem() {
        commitPending();
    }

    public void cancelPending() {
        // Only a view that is still detached is put back, into the page it came from; its
        // CellLayoutParams are kept, so it returns to its old cell.
        if (pendingView != null && pendingPage != null && pendingView.getParent() == null) {
            pendingPage.addView(pendingView);
        }
        commitPending();
    }

    public void revertLastItem() {
        cancelPending();
    }

    @Override
    public void onDragStart(LauncherItem item, View dragView) {
        pendingItem = item;
        pendingView = dragView;
        // The page the view sat in, or the current page when its parent is not a CellContainer.
        pendingPage = dragView.getParent() instanceof CellContainer ? (CellContainer) dragView.getParent() : getCurrentPage();
        // Detaching frees its cells for occupancy checks while it is dragged, because
        // CellContainer reads occupancy from its children.
        if (dragView.getParent() instanceof ViewGroup) {
            ((ViewGroup) dragView.getParent()).removeView(dragView);
        }
    }

    @Override
    public boolean onDragOver(LauncherItem item, int x, int y) {
        // The drop cell is written into the item before a new view is built from it; no free-cell
        // test is made, and true means only that a view was created.
        item.badgeCount = x;
        item.unreadCount = y;
        return addToContainer(getCurrentPage(), item) != null;
    }

    @Override
    public void removeItemView(View view, boolean parentFirst) {
        // Views whose parent is not one of this desktop's pages are left alone.
        if (view != null && view.getParent() instanceof CellContainer && pages.contains(view.getParent())) {
            ((CellContainer) view.getParent()).removeView(view);
        }
    }

    /**
     * Merges the dropped item with the item under it: two apps make a new group in the target's
     * cell; an app dropped on a group joins it. Widgets, actions and groups are not merged.
     */
    public static boolean handleDropOnItem(HomeFragment home, LauncherItem dropped, LauncherItem target) {
        // Returns false with nothing changed for a null target, an item dropped on itself, a
        // dropped item not of type 1, or a target that is neither type 1 nor type 3.
        if (target == null || dropped.equals(target) || dropped.type != 1 || (target.type != 1 && target.type != 3)) {
            return false;
        }
        HomeDbHelper db = HomeFragment.pageItems;
        Desktop desktop = HomeFragment.desktop;
        // count 1 marks a dock item: page 0, location 1 and the dock container are then used;
        // otherwise the current desktop page with location 2.
        boolean inDock = target.count == 1;
        int page = inDock ? 0 : desktop.getCurrentItem();
        int location = inDock ? 1 : 2;
        CellContainer container = inDock ? HomeFragment.dock : desktop.getCurrentPage();
        dropped.count = 3;
        if (target.type == 3) {
            // A group already holding 12 children takes no more, and the call returns false.
            if (target.children.size() >= 12) {
                return false;
            }
            target.children.add(dropped);
            db.upsertItem(dropped, page, location);
            db.updateItemState(dropped, 1);
            db.updateItem(target);
            // The group's old view is removed and a new one is built from the updated children.
            removeTagged(container, target);
            addGroupView(container, target, location);
            return true;
        }
        LauncherItem group = new LauncherItem();
        group.type = 3;
        group.name = "";
        group.badgeCount = target.badgeCount;
        group.unreadCount = target.unreadCount;
        // Copied before target.count becomes 3 below, so the group keeps the dock or desktop
        // marker of the cell it replaces.
        group.count = target.count;
        group.children = new ArrayList<>();
        group.children.add(target);
        group.children.add(dropped);
        removeTagged(container, target);
        target.count = 3;
        for (LauncherItem child : group.children) {
            db.upsertItem(child, page, location);
            db.updateItemState(child, 1);
        }
        db.upsertItem(group, page, location);
        addGroupView(container, group, location);
        return true;
    }

    public static boolean tryMerge(HomeFragment home, LauncherItem dropped, LauncherItem target) {
        return handleDropOnItem(home, dropped, target);
    }

    public static void removeTagged(CellContainer container, LauncherItem item) {
        for (View view : container.getAllCells()) {
            if (item.equals(view.getTag())) {
                container.removeView(view);
            }
        }
    }

    public static void addGroupView(CellContainer container, LauncherItem group, int location) {
        ItemDragListener listener = location == 1 ? HomeFragment.dock : HomeFragment.desktop;
        View view = ItemViewFactory.createView(container.getContext(), listener, DragZone.DESKTOP, group, null);
        if (view != null) {
            // A group view is always 1 by 1, at its badgeCount and unreadCount cell.
            container.addViewToGrid(view, group.badgeCount, group.unreadCount, 1, 1);
        }
    }

    public static class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
        public final Desktop desktop;

        public PagerAdapter(Desktop desktop) {
            this.desktop = desktop;
        }

        public CellContainer createPage() {
            CellContainer page = new CellContainer(desktop.getContext());
            page.setGridSize(COLUMNS, ROWS);
            // A long-press on the page's empty space (items take their own) shows the desktop options.
            page.setOnLongClickListener(view -> HomeFragment.instance.showDesktopOptions());
            return page;
        }

        public static void refresh(PagerAdapter adapter) {
            adapter.desktop.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return desktop.pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and re-create every page, so added,
            // removed or rebuilt pages show.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            CellContainer page = desktop.pages.get(position);
            // A page still in an old parent is detached first, because adding a view that already
            // has a parent throws.
            if (page.getParent() instanceof ViewGroup) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /** Dots for the pages, the current one filled. */
    public static class PageIndicator extends View {
        public final Desktop desktop;
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public PageIndicator(Context context, Desktop desktop) {
            super(context);
            this.desktop = desktop;
            paint.setColor(Color.WHITE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int count = desktop.pages.size();
            // Each dot's diameter is half the view's height.
            float radius = getHeight() / 4f;
            // Centres the row with 3 radii between centres: width 300, height 40 and 3 pages give
            // radius 10 and centres at 120, 150 and 180.
            float start = getWidth() / 2f - (count - 1) * radius * 1.5f;
            for (int i = 0; i < count; i++) {
                // The current page's dot is opaque; the others have alpha 100 out of 255.
                paint.setAlpha(i == desktop.getCurrentItem() ? 255 : 100);
                canvas.drawCircle(start + i * radius * 3f, getHeight() / 2f, radius, paint);
            }
        }
    }
}
