/*
 * Runs its repeating scroll through the given Handler. onDragExit posts scrollTask, which reposts
 * itself every 1000 ms, and onDragEnter or reset stop it by clearing that handler's pending work.
 * The edge view's alpha reflects the state: 0.9 while scrolling, 0.5 after enter or cancel, and 0
 * after reset.
 */
package app.home.drag;

import android.graphics.PointF;
import android.os.Handler;
import android.view.View;

import com.ralvemex.app.ui.home.HomeFragment;

import app.dragdrop.DragZone;
import app.dragdrop.DropTarget;
import app.model3.LauncherItem;

/**
 * Drop target at the right edge of the desktop. While it is active, the desktop moves one page to
 * the right every second and updates its pages when it is already on the last one.
 */
public class RightEdgeDragListener implements DropTarget {
  public final View view;
  public Runnable scrollTask;
  public final HomeFragment homeFragment;
  public final Handler handler;

  public RightEdgeDragListener(DragHost host, HomeFragment home, Handler handler, View view) {
    homeFragment = home;
    this.handler = handler;
    this.view = view;
    scrollTask = new Runnable() {
      @Override
      public void run() {
        int currentPage = HomeFragment.desktop.getCurrentItem();

        // Below the last page index it advances one page; on the last page it calls
        // updatePageState(true) instead, once per second while the task runs.
        if (currentPage < HomeFragment.desktop.getPages().size() - 1) {
          //move to next page
          HomeFragment.desktop.setCurrentItem(currentPage + 1);

        } else if (currentPage == HomeFragment.desktop.getPages().size() - 1){
          //move right
          HomeFragment.desktop.updatePageState(true);
        }
        // The task reposts itself with no condition, so only removeCallbacksAndMessages in
        // onDragEnter or reset ends the loop.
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
    // Passing null removes all pending callbacks and messages on this handler, not only
    // scrollTask.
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
    view.animate().alpha(0);
  }
}
