package app.home.drag;

import android.graphics.PointF;
import android.os.Handler;
import android.view.View;

import com.ralvemex.app.custom_views.widget.CellContainer;
import com.ralvemex.app.custom_views.widget.Desktop;
import com.ralvemex.app.ui.home.HomeFragment;

import app.bootstrap.AppEnvironment;
import app.dragdrop.DragZone;
import app.dragdrop.DropTarget;
import app.model3.LauncherItem;

/**
 * Drop target at the left edge of the desktop. While it is active, the desktop moves one page to
 * the left every second and inserts a new first page when it is already on the first one.
 */
public class LeftEdgeDragListener implements DropTarget {
  public final View view;
  public Runnable scrollTask;
  public final HomeFragment homeFragment;
  public final Handler handler;

  public LeftEdgeDragListener(DragHost host, HomeFragment home, Handler handler, View view) {
    homeFragment = home;
    this.handler = handler;
    this.view = view;
    // Reposts itself every 1000 ms. Only removeCallbacksAndMessages in onDragEnter or reset stops
    // it.
    scrollTask = new Runnable() {
      @Override
      public void run() {
        int currentPage = HomeFragment.desktop.getCurrentItem();

        if (currentPage > 0) {
          //move to previous page
          HomeFragment.desktop.setCurrentItem(currentPage - 1);

        } else if (currentPage == 0) {
          //insert a new first page and move to it
          Desktop desktop = HomeFragment.desktop;
          // A new page is inserted at index 0 and the adapter is notified before the page index is
          // changed.
          currentPage = desktop.getCurrentItem();
          desktop.pagerAdapter.desktop.getPages().add(0, desktop.pagerAdapter.createPage());
          desktop.pagerAdapter.notifyDataSetChanged();
          desktop.y(currentPage + 1, false);
          desktop.setCurrentItem(currentPage - 1);

          // With grid display on, grids are shown on every page, including the new one.
          if (AppEnvironment.getDefaultConfigStore().isShowGrid()) {
            for (CellContainer cellContainer : desktop.pageContainers) {
              cellContainer.setHideGrid(false);
            }
          }
          desktop.gridView.invalidate();
        }
        handler.postDelayed(this, 1000);
      }
    };
  }

  @Override
  public boolean acceptDrop(DragZone fromZone, PointF screenPoint, boolean copy, View child, LauncherItem lItem) {
    return true;
  }

  @Override
  public void onDragEnter(DragZone fromZone, PointF screenPoint) {
    // Passing null clears every pending callback and message on this handler, not only scrollTask.
    // ItemOptionView calls this as the finger leaves the edge, and onDragExit, which starts
    // scrolling, as it comes onto it.
    handler.removeCallbacksAndMessages(null);
    view.animate().alpha(0.5f);
  }

  @Override
  public void onDragOver(DragZone fromZone, PointF screenPoint) {

  }

  @Override
  public void onDrop(DragZone fromZone, PointF screenPoint, LauncherItem item) {

  }

  @Override
  public void onDragExit(DragZone fromZone, PointF screenPoint) {
    handler.post(scrollTask);
    view.animate().alpha(0.9f);
  }

  @Override
  public void onDragCancel(DragZone fromZone, PointF screenPoint) {
    view.animate().alpha(0.5f);
  }

  @Override
  public View getTargetView() {
    return view;
  }

  @Override
  public void reset() {
    handler.removeCallbacksAndMessages(null);
    // reset hides the edge completely and stops scrolling.
    view.animate().alpha(0);
  }
}
