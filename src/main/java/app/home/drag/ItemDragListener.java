package app.home.drag;

import android.graphics.Point;
import android.graphics.PointF;
import android.view.View;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.custom_views.widget.CellContainer;
import com.ralvemex.app.custom_views.widget.Desktop;
import com.ralvemex.app.custom_views.widget.ItemOptionView;
import com.ralvemex.app.ui.home.HomeFragment;
import com.ralvemex.app.ui.home.home_parts.Dock;

import java.util.Random;

import app.bootstrap.AppEnvironment;
import app.dragdrop.DragPreviewHelper;
import app.dragdrop.DragZone;
import app.dragdrop.DropTarget;
import app.drawer.DrawerItem;
import app.launcher.item.ItemViewFactory;
import app.model3.LauncherItem;
import app.popup.UiUtils;
import app.network.StatusMapper;

/**
 * Drop target for the dock: places dragged items in a free dock cell or merges them with the
 * item below.
 */
public class ItemDragListener implements DropTarget {

  public final HomeFragment homeFragment;
  public final ItemOptionView itemOptionView;

  public ItemDragListener(DragHost dragHost, HomeFragment home, ItemOptionView optionView) {
    homeFragment = home;
    itemOptionView = optionView;
  }

  @Override
  public boolean acceptDrop(DragZone fromZone, PointF screenPoint, boolean copy, View child, LauncherItem item) {
    return true;
  }

  @Override
  public void onDragEnter(DragZone fromZone, PointF screenPoint) {
    HomeFragment.dock.resetDrag();
    itemOptionView.hide();
  }

  @Override
  public void onDragOver(DragZone fromZone, PointF screenPoint) {
    final Dock dock = HomeFragment.dock;
    final ItemOptionView itemOptionView = HomeFragment.itemOptionView;

    // zoneAt writes the cell under the pointer into screenPointA. screenPointB holds the previous
    // cell, so the options view hides only when the cell changes.
    final int dropTarget = dock.zoneAt((int) screenPoint.x, (int) screenPoint.y, dock.screenPointA);
    if (!dock.screenPointA.equals(dock.screenPointB)) {
      itemOptionView.hide();
    }
    dock.screenPointB.set(dock.screenPointA.x, dock.screenPointA.y);

    // Class 3 shows item options over an existing item, and class 0 shows a drop hint at the cell.
    // Other classes do nothing.
    int target = StatusMapper.ordinal(dropTarget);
    switch (target) {
      case 3:
        int itemType = itemOptionView.getDragItem().type;

        dock.resetDrag();
        // Options are shown only for non-widget items that lie over an item view
        if (!StatusMapper.isType(itemType, 5) && dock.getViewAt(dock.screenPointA) instanceof DrawerItem) {
          float cellX = dock.getCellWidth() * (dock.screenPointA.x + 0.5f);
          // Anchors the options at the cell centre, raised by 7 dp when labels are shown. For
          // example, cell height 100 at row 1 gives 150 minus that offset.
          float cellY = dock.getCellHeight() * (dock.screenPointA.y + 0.5f) - (AppEnvironment.getDefaultConfigStore().isShowLabels() ? UiUtils.dpToPx(7.0F) : 0);
          itemOptionView.showAt(dock, cellX, cellY);
        }
        break;
      case 0:
        dock.setDropHint(dock.screenPointA, DragPreviewHelper.snapshot);
    }
  }

  @Override
  public void onDrop(DragZone fromZone, PointF screenPoint, LauncherItem item) {
    //when drawer is dragged, it is set to be copied
    if (DragZone.DRAWER.equals(fromZone)) {
      if (HomeFragment.appDrawerController.isOpen) return; //ignore drops while the drawer is open

      //Set new random id for drawer item
      Random random = new Random();
      // The placed copy gets a fresh random int id, separate from the drawer entry's id.
      item.randomId = random.nextInt();
    }

    int X = (int) screenPoint.x;
    int Y = (int) screenPoint.y;

    /** STEPS **/
    /** 1. update grid **/
    /** 2. update db if home item moved **/

    /** STEP 1 update grid **/
    boolean gridUpdate = false;

    // Attempt to place the item.
    Dock dropCell = HomeFragment.dock;
    // Looks for a free block of visibility by enabled cells near the drop point. Null means there
    // is no room.
    final CellContainer.CellLayoutParams currentMarker = dropCell.findSpot(X, Y, item.visibility, item.enabled);
    if (currentMarker != null) {
      gridUpdate = true;
      // The found cell is stored in badgeCount and unreadCount.
      item.count = 1;
      item.badgeCount = currentMarker.x;
      item.unreadCount = currentMarker.y;
      View view = ItemViewFactory.createView(dropCell.getContext(), dropCell, DragZone.DESKTOP, item, dropCell.isIconLarge());
      // The commit and db save below depend only on the found spot, not on whether a view was
      // created.
      if (view != null) {
        view.setLayoutParams(currentMarker);
        dropCell.addView(view);
      }
    }

    /** STEP 2 update db if needed**/
    if (gridUpdate) {
      //apply pending changes in grid
      HomeFragment.desktop.commitPending();
      HomeFragment.dock.clearPending();

      //Save item cell position to db
      HomeFragment.db.upsertItem(item, 0, 1);

    } else {
      // If we did not find a spot for the item, check if we were hovering over an item and try to
      // merge it with this dragged item.
      Point point = new Point();
      HomeFragment.dock.computeSpot(point, X, Y, item.visibility, item.enabled, false);
      View underlyingChild = HomeFragment.dock.getViewAt(point);
      if (underlyingChild != null) {
        // The tag is cast directly, so every dock child view must carry a LauncherItem tag.
        LauncherItem underlyingItem = (LauncherItem) underlyingChild.getTag();

        // After a successful merge, pending changes are committed and no toast is shown.
        boolean merged = Desktop.tryMerge(homeFragment, item, underlyingItem);
        if (merged) {
          //apply pending changes in grid
          HomeFragment.desktop.commitPending();
          HomeFragment.dock.clearPending();
          return;
        }
      }
      UiUtils.showToast(homeFragment.requireContext(), R.string.toast_not_enough_space);

      // With no spot and no merge, pending desktop changes are cancelled and the dock's pending
      // view is restored, the same steps as reset().
      HomeFragment.desktop.cancelPending();
      HomeFragment.dock.addPendingView();
    }
  }

  @Override
  public void onDragExit(DragZone fromZone, PointF screenPoint) {

  }

  @Override
  public void onDragCancel(DragZone fromZone, PointF screenPoint) {

  }

  @Override
  public View getTargetView() {
    return HomeFragment.dock;
  }

  @Override
  public void reset() {
    HomeFragment.dock.resetDrag();
    HomeFragment.desktop.cancelPending();
    HomeFragment.dock.addPendingView();
  }
}
