/*
 * Pages the session's resolved apps across a ViewPager, with each page a card holding a
 * CellContainer grid. The grid size lives in static columnCount and rowCount, which are swapped
 * between portrait and landscape and shared by all instances. computePageCount turns the app count
 * and grid size into pageCount. PageAdapter then builds every page view up front into pageViews,
 * filling cells row by row. An update listener is registered with the session config while the
 * view is attached. An orientation change rebuilds the grid, the page count and the adapter.
 */
package com.ralvemex.app.custom_views.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.simiconnect.similauncher.R;

import java.util.ArrayList;
import java.util.List;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.bootstrap.AppEnvironment;

import app.dragdrop.DragZone;

import app.drawer.AppDrawerPageListener;

import app.launcher.item.ItemViewFactory;

import app.model3.LauncherItem;
import app.model3.ResolvedApp;

import app.popup.UiUtils;

public class AppDrawerPage
        extends ViewPager {

    /**
     * Static, so a grid change made by one drawer applies to every instance; PageAdapter reads it
     * when laying out cells.
     */
    public static int columnCount;
    public static int rowCount;

    public List<ResolvedApp> apps;

    /**
     * Filled by each new PageAdapter with one inflated page per index, which instantiateItem then
     * reuses instead of inflating again.
     */
    public List<ViewGroup> pageViews = new ArrayList<>();
    public int pageCount = 0;

    private AppDrawerPageListener updateListener;

    public AppDrawerPage(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            setOverScrollMode(View.OVER_SCROLL_NEVER);

            // The grid must be set before computePageCount, which measures the app list in pages
            // of rowCount times columnCount.
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                this.applyPortraitGrid();
            }
            else {
                this.applyLandscapeGrid();
            }
            List<ResolvedApp> sessionApps = AppEnvironment.getCurrentSessionConfig().resolvedApps;
            // With no apps, no adapter is set and apps stays null, which onConfigurationChanged
            // checks to skip rebuilding.
            if (sessionApps.size() != 0) {
                this.apps = sessionApps;
                this.computePageCount();
                setAdapter(new PageAdapter());
            }
            // The contains check in onAttachedToWindow keeps this listener from being added a
            // second time after construction.
            this.updateListener = new AppDrawerPageListener(this);
            AppEnvironment.getCurrentSessionConfig().updateListeners.add(this.updateListener);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.updateListener != null
                && !AppEnvironment.getCurrentSessionConfig().updateListeners.contains(this.updateListener)) {
            AppEnvironment.getCurrentSessionConfig().updateListeners.add(this.updateListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the listener on detach stops the session config from holding a detached drawer;
        // onAttachedToWindow adds it back.
        if (this.updateListener != null) {
            AppEnvironment.getCurrentSessionConfig().updateListeners.remove(this.updateListener);
        }
        super.onDetachedFromWindow();
    }

    // counts the pages needed to show all apps in the current grid
    public final void computePageCount() {
        this.pageCount = 0;
        int k = this.apps.size();
        // Each pass takes one page of apps off k and stops once k is a full page or more below
        // zero, giving size divided by capacity rounded up. With 20 cells, 20 apps stop at k=-20
        // after one page; 21 apps count a second page at k=-19 and stop at k=-39; 0 apps give 0
        // pages.
        while (true) {
            k -= rowCount * columnCount;
            if ((k < rowCount * columnCount) && (k <= -(rowCount * columnCount))) {
                return;
            }

            this.pageCount++;
        }
    }

    /**
     * Landscape swaps the drawer settings, so 4 columns by 5 rows in portrait becomes 5 columns by
     * 4 rows.
     */
    public final void applyLandscapeGrid() {
        columnCount = AppEnvironment.getDefaultConfigStore().getDrawerRows();
        rowCount = AppEnvironment.getDefaultConfigStore().getDrawerColumns();
    }

    public final void applyPortraitGrid() {
        columnCount = AppEnvironment.getDefaultConfigStore().getDrawerColumns();
        rowCount = AppEnvironment.getDefaultConfigStore().getDrawerRows();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        // Without apps there is no adapter to rebuild, so only the superclass handles the change.
        if (apps == null) {
            super.onConfigurationChanged(newConfig);

            return;
        }
        PagerAdapter adapter;

        // create and send a new adapter
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // A new grid changes the page count, so a fresh adapter rebuilds every page; other
            // orientation values keep the current adapter.
            this.applyLandscapeGrid();
            this.computePageCount();
            adapter = new PageAdapter();
            setAdapter(adapter);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.applyPortraitGrid();
            this.computePageCount();
            adapter = new PageAdapter();
            setAdapter(adapter);
        }

        super.onConfigurationChanged(newConfig);
    }

    public class PageAdapter
            extends PagerAdapter {

        public PageAdapter() {
            // pageViews is shared with any previous adapter, and instantiateItem indexes it by
            // position, so it must start empty.
            AppDrawerPage.this.pageViews.clear();

            for (int pageIndex = 0; pageIndex < AppDrawerPage.this.pageCount; pageIndex += 1) {
                final ViewGroup pageContent = (ViewGroup) LayoutInflater.from(AppDrawerPage.this.getContext())
                        .inflate(R.layout.view_app_drawer_page_inner, null);
                // The card style is read for each page: with cards turned off the card is
                // transparent with no elevation, otherwise it uses the configured color (default
                // white) with 4 dp elevation.
                if (!AppEnvironment.getDefaultConfigStore()
                        .getBoolean(R.string.pref_key__drawer_show_card_view, true)) {
                    ((CardView) pageContent.getChildAt(0)).setCardBackgroundColor(Color.TRANSPARENT);
                    ((CardView) pageContent.getChildAt(0)).setCardElevation(0);
                }
                else {
                    ((CardView) pageContent.getChildAt(0)).setCardBackgroundColor(
                            AppEnvironment.getDefaultConfigStore()
                                    .getInt(R.string.pref_key__drawer_card_color, Color.WHITE));
                    ((CardView) pageContent.getChildAt(0))
                            .setCardElevation(UiUtils.dpToPx(4));
                }
                final CellContainer cellContainer = pageContent.findViewById(R.id.group);

                cellContainer.setGridSize(AppDrawerPage.columnCount, AppDrawerPage.rowCount);
                for (int columnIndex = 0; columnIndex < AppDrawerPage.columnCount; columnIndex += 1) {
                    for (int rowIndex = 0; rowIndex < AppDrawerPage.rowCount; rowIndex += 1) {
                        // Cells fill row by row. With 4 columns and 5 rows, column 1 of row 2 is
                        // position 9, so on the second page (pageIndex 1) it shows app 20 + 9 =
                        // 29.
                        final int positionInPage = (AppDrawerPage.columnCount * rowIndex) + columnIndex;
                        final int index = (((AppDrawerPage.rowCount * AppDrawerPage.columnCount) * pageIndex)
                                + positionInPage);

                        View itemView = null;
                        // On the last page, cells past the end of the list stay empty.
                        if (index < AppDrawerPage.this.apps.size()) {
                            final ResolvedApp app = AppDrawerPage.this.apps.get(index);

                            itemView = ItemViewFactory.createView(AppDrawerPage.this.getContext(), null,
                                    DragZone.DRAWER, LauncherItem.fromResolvedApp(app), null);
                        }
                        // itemView is null past the end of the list and for any null result from
                        // ItemViewFactory, and such cells stay empty.
                        if (itemView != null) {
                            // Each app fills exactly one cell at its column and row.
                            final CellContainer.CellLayoutParams layoutParams =
                                    new CellContainer.CellLayoutParams(CellContainer.CellLayoutParams.FILL_PARENT, CellContainer.CellLayoutParams.FILL_PARENT,
                                            columnIndex, rowIndex, 1, 1);

                            itemView.setLayoutParams(layoutParams);
                            cellContainer.addView(itemView);
                        }
                    }
                }

                AppDrawerPage.this.pageViews.add(pageContent);
            }
        }

        @Override
        public boolean isViewFromObject(final View view, final Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return AppDrawerPage.this.pageCount;
        }

        @Override
        public int getItemPosition(Object object) {
            // A view still in pageViews keeps its index. Any other view gets -2,
            // PagerAdapter.POSITION_NONE, so the ViewPager drops it.
            int itemPosition = AppDrawerPage.this.pageViews.indexOf(object);
            return (itemPosition == -1) ? -2 : itemPosition;
        }

        @Override
        public void destroyItem(final ViewGroup collection, final int position, final Object o) {
            // This only detaches the view. It stays in pageViews, and instantiateItem adds it
            // again when the page comes back.
            collection.removeView((View) o);
        }

        @Override
        public Object instantiateItem(final ViewGroup collection, final int position) {
            // The page view itself is the key, which matches the identity check in
            // isViewFromObject.
            final ViewGroup v = AppDrawerPage.this.pageViews.get(position);
            collection.addView(v);
            return v;
        }
    }
}
