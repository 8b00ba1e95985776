/*
 * Handles a long press on a home-screen item. Unless the launcher is locked, it may vibrate, fills
 * in a missing package name from the current session config and looks up that package. It then
 * picks a popup and starts a drag preview. Apps with a package name that are not installed system
 * apps get an AllowedAppsPopup3 built here. Items whose package name is still null after the
 * lookup get no popup, only the drag preview.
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
import app.launcher.item.ItemDragListener
import app.model3.IndexedName
import app.model3.LauncherItem
import app.popup.AllowedAppsPopup3
import app.popup.DraggablePopupMenu
import app.popup.UiUtils
import com.simiconnect.similauncher.R
import com.ralvemex.app.ui.home.HomeFragment

class AppPackageLongClickListener(
    val appInfo: LauncherItem,
    val position: Int,
    val popupListener: DragZone,
    val dismissListener: ItemDragListener?
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        if (AppEnvironment.getDefaultConfigStore().isLocked()) {
            return false
        }
        if (AppEnvironment.getDefaultConfigStore().isVibrationEnabled()) {
            UiUtils.vibrate(view)
        }

        val pm: PackageManager = view.context.packageManager
        var ai: ApplicationInfo? = try {
            var packName = appInfo.packageName
            if (packName == null) {
                // findApp's packageName is written back into appInfo, so the item keeps the name
                // and the appInfo.packageName check below sees it.
                AppEnvironment.getCurrentSessionConfig().findApp(appInfo).apply {
                    appInfo.packageName = packageName
                    packName = packageName
                }
            }
            // An uninstalled package throws NameNotFoundException, which is caught and leaves ai
            // null.
            pm.getApplicationInfo(packName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }

        // Type 5 (widget) and type 3 (folder, package "") items get a DraggablePopupMenu anchored
        // on the pressed view.
        if (appInfo.type == 5 || appInfo.type == 3) {
            val widgetPopupMenu = DraggablePopupMenu()
            HomeFragment.widgetHolder = widgetPopupMenu

            widgetPopupMenu.showAt(view, appInfo, HomeFragment.homeFragment!!, position)

        } else if (appInfo.packageName != null) {
            // A null ai counts as flags 0, so an uninstalled package is treated as a non-system
            // app and gets the Remove/Uninstall menu, unlike in AppLongClickListener.
            if (((ai?.flags ?: 0) and ApplicationInfo.FLAG_SYSTEM) == 0) {
                val popupMenu = AllowedAppsPopup3()
                HomeFragment.groupHolder = popupMenu
                val fragment = HomeFragment.homeFragment!!
                val inflater = view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val popupView = inflater.inflate(R.layout.allowed_apps_popup, null)
                // The last argument makes the window focusable, so it takes input focus while
                // shown.
                popupMenu.popupWindow = PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                )
                popupMenu.onRemoveAppItemClick = fragment
                popupMenu.appInfo = appInfo
                popupMenu.position = position
                // Measuring with unconstrained specs gives the parentless view its natural size
                // before its bounds are computed below.
                popupView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val items = ArrayList<IndexedName>()
                if (appInfo.type == 5) {
                    items.add(IndexedName(view.context.getString(R.string.remove), R.drawable.remove))
                } else {
                    items.add(IndexedName(view.context.getString(R.string.remove), R.drawable.remove))
                    items.add(IndexedName(view.context.getString(R.string.uninstall), R.drawable.ic_delete))
                }
                // The adapter receives popupMenu, which already holds the fragment, appInfo and
                // position.
                popupView.findViewById<RecyclerView>(R.id.popup_recyclerview).adapter =
                    SettingsPopupAdapter(items, popupMenu)
                val popupWindow = popupMenu.popupWindow
                // x is the bounds' left plus the home-screen margin; with left 100 and margin 16
                // it is 116.
                val x = popupMenu.computePopupBounds(view, popupView)!!.left +
                        view.context.resources.getInteger(R.integer.home_popup_left_margin)
                // y is the bounds' bottom minus a margin; bottom 900 with margin 40 gives 860,
                // used as the window's top under TOP or LEFT gravity.
                val y = popupMenu.computePopupBounds(view, popupView)!!.bottom -
                        view.context.resources.getInteger(R.integer.home_popup_bottom_margin)
                popupWindow.showAtLocation(view, Gravity.TOP or Gravity.LEFT, x, y)
            } else {
                // Installed system apps get the same DraggablePopupMenu as types 5 and 3.
                val widgetPopupMenu = DraggablePopupMenu()
                HomeFragment.widgetHolder = widgetPopupMenu
                widgetPopupMenu.showAt(view, appInfo, HomeFragment.homeFragment!!, position)

            }
        }
        // Runs for every unlocked press, including ones that showed no popup, and true then
        // consumes the event.
        DragPreviewHelper.showDragPreview(view, appInfo, popupListener, dismissListener)
        return true
    }
}
