/*
 * Acts as the drop target for the home desktop while an item is dragged. onDragEnter and
 * onDragOver keep the cell previews current: an outline for a free cell, or a folder preview over
 * an occupied one. acceptDrop can open a popup of actions beside the dragged item, and onDrop
 * either places the item in a free cell or merges it onto the item under the pointer, reverting
 * the desktop and dock when neither works. State is shared through the static desktop, dock and
 * pageItems and the HomeFragment companion holders. onDragCancel and reset toggle grid lines on or
 * off when the config store says the grid is hidden.
 */
package app.home.drag

import android.content.Context
import android.graphics.Point
import android.graphics.PointF
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import app.bootstrap.AppEnvironment
import app.dragdrop.DragPreviewHelper
import app.dragdrop.DragZone
import app.dragdrop.DropTarget
import app.model3.IndexedName
import app.model3.LauncherItem
import app.popup.AllowedAppsPopup3
import app.popup.UiUtils
import adapters.SettingsPopupAdapter
import app.launcher.item.ItemViewFactory
import app.util.Dimens
import app.network.StatusMapper
import com.simiconnect.similauncher.R
import com.ralvemex.app.custom_views.widget.Desktop
import com.ralvemex.app.custom_views.widget.ItemOptionView
import com.ralvemex.app.ui.home.HomeFragment
import com.ralvemex.app.ui.home.HomeFragment.Companion.desktop
import com.ralvemex.app.ui.home.HomeFragment.Companion.dock
import com.ralvemex.app.ui.home.HomeFragment.Companion.pageItems
import java.util.ArrayList
import java.util.Random

class HomeDragListener(owner: DragHost, fragment: HomeFragment, view: ItemOptionView?) : DropTarget {
    val itemOptionView: ItemOptionView?
    val homeFragment: HomeFragment?
    override fun getTargetView(): View =
        desktop

    override fun onDragEnter(dragZone: DragZone?, point: PointF?) {
        // Entering the drag starts clean: stale previews on every page and any open folder preview
        // are cleared.
        for (cellContainer in desktop.pages) cellContainer.clearPreview()
        itemOptionView!!.cancelFolderPreview()
    }

    override fun onDragOver(dragZone: DragZone?, point: PointF?) {
        val itemOptionView = HomeFragment.itemOptionView
        // The returned state is read together with desktop.currentCell, which is passed in here
        // and compared against previousCell right after.
        val kind = desktop.currentPage.checkDropCell(
            point!!.x.toInt(),
            point.y.toInt(),
            desktop.currentCell
        )
        // When the pointer moves to another cell, the folder preview of the old cell is dropped,
        // and previousCell is then updated so the next call compares against this cell.
        if (desktop.currentCell != desktop.previousCell) {
            itemOptionView!!.cancelFolderPreview()
        }
        desktop.previousCell.set(desktop.currentCell.x, desktop.currentCell.y)
        // The cell state is an enum ordinal: 0 shows the drop outline, 3 previews a folder over an item
        when (StatusMapper.ordinal(kind)) {
            0 -> desktop.currentPage.showPreviewAt(desktop.currentCell, DragPreviewHelper.snapshot)
            3 -> {
                for (cellContainer in desktop.pageList) cellContainer.clearPreview()
                // The preview is centred in the cell, e.g. cellWidth 100 and cell x 2 give 100 ×
                // 2.5 = 250.
                val xMove = desktop.currentPage.cellWidth * (desktop.currentCell.x + 0.5f)
                val yMove = desktop.currentPage.cellHeight * (desktop.currentCell.y + 0.5f)
                itemOptionView!!.showFolderPreviewAt(desktop, xMove, yMove)
            }
        }
    }

    override fun acceptDrop(
        dragZone: DragZone?,
        dragLocation: PointF,
        isDop: Boolean,
        view: View,
        item: LauncherItem
    ): Boolean {
        // Drops from the search zone skip the popup entirely.
        if (DragZone.SEARCH != dragZone) {
            val groupItemTypes = ArrayList<Any>()
            if (item.type == 5) {
                val itemOptionView = HomeFragment.itemOptionView!!
                val itemType = StatusMapper.ordinal(itemOptionView.dragItem.type)
                // Ordinals 0 and 1 collect four actions, or two when the drag came from the
                // drawer, and ordinals 2 and 3 collect two. Ordinal 4 installs a fresh
                // AllowedAppsPopup3 as groupHolder and collects none.
                if (itemType == 0 || itemType == 1) {
                    if(itemOptionView.dragAction!=DragZone.DRAWER){
                        groupItemTypes.add(itemOptionView.itemPrimaryAction)
                        groupItemTypes.add(itemOptionView.itemSecondaryAction)
                    }
                    groupItemTypes.add(itemOptionView.appPrimaryAction)
                    groupItemTypes.add(itemOptionView.appSecondaryAction)
                } else if (itemType == 2 || itemType == 3) {
                    groupItemTypes.add(itemOptionView.itemPrimaryAction)
                    groupItemTypes.add(itemOptionView.itemSecondaryAction)
                } else if (itemType == 4) {
                    HomeFragment.groupHolder = AllowedAppsPopup3()
                }

                // Place the popup beside the dragged item and flip it left when it would overflow
                var popupMenuX =
                    itemOptionView.dragLocation.x - 0.0f + Dimens.toPx(10f)
                // The popup is raised 46dp per collected action, so four actions put its top 184dp
                // above the drag point.
                val popupMenuY = (itemOptionView.dragLocation.y - 0.0f -
                        Dimens.toPx((groupItemTypes.size * 46).toFloat()))

                // A 200dp-wide popup that would pass the view's right edge is flipped so its right
                // edge sits 10dp left of the dragged cell's right edge, and the direction flag
                // records which side was used.
                if (popupMenuX + Dimens.toPx(200f) > itemOptionView.width
                ) {
                    itemOptionView.popupMenuShowDirection = false
                    popupMenuX =
                        itemOptionView.dragLocation.x - 0.0f + desktop.currentPage.cellWidth -
                                Dimens.toPx(200f) - Dimens.toPx(10f)
                } else itemOptionView.popupMenuShowDirection = true
                var newY = popupMenuY - Dimens.toPx(4f)
                // A negative top would leave the screen, so the popup moves to 4dp below the
                // cell's bottom instead of 4dp above.
                if (popupMenuY < 0) {
                    newY =
                        itemOptionView.dragLocation.y - 0.0f + desktop.currentPage.cellHeight + Dimens.toPx(4f)
                }

                // groupHolder must already be non-null here unless the ordinal-4 branch just
                // created it.
                val groupHolder = HomeFragment.groupHolder!!
                val dragItem = itemOptionView.dragItem
                val onRemoveAppItemClick = HomeFragment.instance
                val popupView = (view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.allowed_apps_popup, null)
                // -2 is WRAP_CONTENT for both sizes, and true makes the window focusable.
                groupHolder.popupWindow = PopupWindow(popupView, -2, -2, true)
                groupHolder.x = popupMenuX
                groupHolder.y = newY
                groupHolder.position = 0
                groupHolder.onRemoveAppItemClick = onRemoveAppItemClick
                groupHolder.appInfo = dragItem
                // Both specs are UNSPECIFIED, which lets the popup measure its natural size.
                popupView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, 0),
                    View.MeasureSpec.makeMeasureSpec(0, 0)
                )
                val options = ArrayList<IndexedName>()
                val option: IndexedName
                // A dragged item of type 5 gets only Remove, while any other type gets Remove
                // followed by Uninstall.
                if (dragItem.type == 5) {
                    option = IndexedName(view.context.getString(R.string.remove), R.drawable.remove)
                } else {
                    options.add(IndexedName(view.context.getString(R.string.remove), R.drawable.remove))
                    option = IndexedName(view.context.getString(R.string.uninstall), R.drawable.ic_delete)
                }
                options.add(option)
                val adapter = SettingsPopupAdapter(options, groupHolder)
                popupView.findViewById<RecyclerView>(R.id.popup_recyclerview).adapter = adapter
                // Gravity 0 means popupMenuX and newY are offsets from the top-left of the window.
                groupHolder.popupWindow!!.showAtLocation(view, 0, popupMenuX.toInt(), newY.toInt())
            }
        }
        // Every path returns true, including the search zone.
        return true
    }

    override fun onDrop(zone: DragZone?, point: PointF?, item: LauncherItem) {
        Log.e(
            "***************",
            "onDrop: " + point!!.x + " , " + point.y + " , " + dock.height
        )
        // A drawer drop while the drawer is still open is ignored, and a drawer drop that proceeds
        // gets a new random id.
        if (DragZone.DRAWER == zone && HomeFragment.appDrawerController.isOpen) return
        if (DragZone.DRAWER == zone) {
            item.randomId = (Random().nextInt())
        }
        val x = point.x.toInt()
        val y = point.y.toInt()
        Log.e("-----------", "addItemPoint")
        // A null result means the current page has no free cell for this item at the point.
        val layoutParams = desktop.currentPage.getLayoutParamsAt(x, y, item.visibility, item.enabled)
        val added: Boolean
        if (layoutParams == null) {
            added = false
        } else {
            item.count = 2
            // The cell column and row are stored in badgeCount and unreadCount, and count is set
            // to 2, the same value later passed to upsertItem.
            item.badgeCount = layoutParams.cellX
            item.unreadCount = layoutParams.cellY
            val itemView = ItemViewFactory.createView(desktop.context, desktop, DragZone.DESKTOP, item, null)
            Log.e("-----------", "itemView: $itemView")
            if (itemView != null) {
                itemView.layoutParams = layoutParams
                desktop.currentPage.addView(itemView)
            }
            // The drop counts as placed even when the factory returned no view.
            added = true
        }
        if (added) {
            desktop.consumeLastItem()
            dock.updateAfterDrop()
            // Only a placement into a free cell is saved through pageItems.
            pageItems.upsertItem(item, desktop.currentItem, 2)
            return
        }

        // No free cell: try dropping onto the item under the pointer instead
        val p = Point()
        desktop.currentPage.toCellCoordinate(p, x, y, item.visibility, item.enabled, false)
        // The item under the pointer is found by converting the pixel point to a cell coordinate
        // first.
        val v = desktop.currentPage.childAtCell(p)
        if (v != null && Desktop.handleDropOnItem(
                homeFragment,
                item,
                (v.tag as LauncherItem)
            )
        ) {
            desktop.consumeLastItem()
            dock.updateAfterDrop()
            return
        }
        // With neither a free cell nor a merge, the user sees a toast and the desktop and dock
        // undo their pending changes.
        UiUtils.showToast(
            homeFragment!!.requireContext(),
            R.string.toast_not_enough_space
        )
        desktop.revertLastItem()
        dock.revertAfterDrop()
    }

    override fun onDragExit(dragZone: DragZone?, point: PointF?) {}
    override fun reset() {
        Log.e("***************", "onEnd")
        // When the drag ends, previews are cleared and, if the config keeps the grid hidden, grid
        // lines on the dock and every page are hidden again.
        for (cellContainer in desktop.pages) cellContainer.clearPreview()
        if (AppEnvironment.getDefaultConfigStore().isGridHidden()) {
            dock.setHideGrid(true)
            for (h in desktop.pages) h.setHideGrid(true)
        }
    }

    override fun onDragCancel(dragZone: DragZone?, point: PointF?) {
        homeFragment!!.hideDrawer()
        // The item, folder, widget and group holders must be non-null, while returnToHomePage may
        // be null. Each popup is dismissed only when it exists and is showing.
        val itemPopup = HomeFragment.itemHolder!!.popupWindow
        if (itemPopup != null && itemPopup.isShowing) itemPopup.dismiss()
        val folderPopup = HomeFragment.folderHolder!!.popupWindow
        if (folderPopup != null && folderPopup.isShowing) folderPopup.dismiss()
        val widgetPopup = HomeFragment.widgetHolder!!.popupWindow
        if (widgetPopup != null && widgetPopup.isShowing) widgetPopup.dismiss()
        val groupPopup = HomeFragment.groupHolder!!.popupWindow
        if (groupPopup != null && groupPopup.isShowing) groupPopup.dismiss()
        val systemAppPopup = HomeFragment.returnToHomePage?.popupWindow
        if (systemAppPopup != null && systemAppPopup.isShowing) systemAppPopup.dismiss()
        // Cancelling shows grid lines again on the dock and every page when the config has the
        // grid hidden.
        if (AppEnvironment.getDefaultConfigStore().isGridHidden()) {
            dock.setHideGrid(false)
            for (h in desktop.pages) h.setHideGrid(false)
        }
    }

    init {
        this.homeFragment = fragment
        this.itemOptionView = view
    }
}
