/*
 * Handles a long press on a launcher item: unless the launcher is locked, it may vibrate, then
 * looks up the item's package, opens a popup menu and starts a drag preview. Type 5 items and
 * system or missing apps get AllowedAppsPopup4 through showAt. Other installed apps get an
 * AllowedAppsPopup whose window, listener and Remove/Uninstall rows are assembled here.
 * HomeFragment.homeFragment must be set, since each branch dereferences it with !!.
 */
package app.dragdrop

import adapters.SettingsPopupAdapter
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import app.bootstrap.AppEnvironment
import app.drawer.IconLabelItem
import app.launcher.item.ItemDragListener
import app.model3.IndexedName
import app.model3.LauncherItem
import popup.AllowedAppsPopup
import app.popup.AllowedAppsPopup4
import app.popup.UiUtils
import com.simiconnect.similauncher.R
import com.ralvemex.app.ui.home.HomeFragment

class AppLongClickListener(
    val appInfo: LauncherItem,
    val holder:IconLabelItem,
    val position: Int,
    val popupListener: DragZone,
    val dismissListener: ItemDragListener?
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        // Returning false while locked leaves the long press unconsumed, so no vibration, popup or
        // drag preview happens.
        if (AppEnvironment.getDefaultConfigStore().isLocked()) {
            return  false
        }
        if (AppEnvironment.getDefaultConfigStore().isVibrationEnabled()) {
            UiUtils.vibrate(view)
        }

        val pm: PackageManager = view.context.packageManager
        // Only the flags of the result are read later; a package that is not installed is caught
        // here and yields null.
        var ai: ApplicationInfo? = try {
            pm.getApplicationInfo(appInfo.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }

        if (appInfo.type == 5) {
            val popupMenu = AllowedAppsPopup4()
            HomeFragment.returnToHomePage = popupMenu
            popupMenu.showAt(holder.rootView.findViewById(R.id.viewPopup), appInfo, HomeFragment.homeFragment!!, position);
        } else {
            // Installed apps without FLAG_SYSTEM get the remove and uninstall menu, and system or
            // missing apps fall through to AllowedAppsPopup4.
            if (ai != null && (ai.flags and ApplicationInfo.FLAG_SYSTEM) == 0) {
                val popupMenu = AllowedAppsPopup()
                HomeFragment.itemHolder = popupMenu
                val anchor: View = holder.rootView.findViewById(R.id.viewPopup)
                val fragment = HomeFragment.homeFragment!!
                val inflater = anchor.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val popupView = inflater.inflate(R.layout.allowed_apps_popup, null)
                // The last argument makes the window focusable, so it takes input focus while
                // open.
                popupMenu.popupWindow = PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                )
                popupMenu.listener = fragment
                popupMenu.appInfo = appInfo
                popupMenu.position = position
                val items = ArrayList<IndexedName>()
                items.add(IndexedName(anchor.context.getString(R.string.remove), R.drawable.remove))
                items.add(IndexedName(anchor.context.getString(R.string.uninstall), R.drawable.ic_delete))
                // The adapter receives popupMenu, which already carries the listener, appInfo and
                // position set above.
                popupView.findViewById<RecyclerView>(R.id.popup_recyclerview).adapter =
                    SettingsPopupAdapter(items, popupMenu)
                // The view has no parent yet, so it is measured with unconstrained specs to get
                // its natural size; measuredHeight is read right after for positioning.
                popupView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val popupWindow = popupMenu.popupWindow
                // x is the computed left edge plus a margin resource; with left 100 and margin 16,
                // x is 116.
                val x = popupMenu.calculatePosition(anchor, popupView, popupView.measuredHeight)!!.left +
                        anchor.context.resources.getInteger(R.integer.popup_left_margin)
                // y is the computed bottom minus another margin; with bottom 900 and margin 40, y
                // is 860.
                val y = popupMenu.calculatePosition(anchor, popupView, popupView.measuredHeight)!!.bottom -
                        anchor.context.resources.getInteger(R.integer.allowed_apps_popup_bottom_margin)
                // With TOP or LEFT gravity, x and y are offsets from the top-left corner of the
                // anchor's window.
                popupWindow.showAtLocation(anchor, Gravity.TOP or Gravity.LEFT, x, y)
            } else {
                val popupMenu = AllowedAppsPopup4()
                HomeFragment.returnToHomePage = popupMenu
                popupMenu.showAt(holder.rootView.findViewById(R.id.viewPopup), appInfo, HomeFragment.homeFragment!!, position)
            }
        }
        // Runs after whichever popup branch ran, so the same press opens a menu and starts the
        // drag preview; returning true then consumes the event.
        DragPreviewHelper.showDragPreview(view, appInfo, popupListener, dismissListener)
        return true
    }

}
