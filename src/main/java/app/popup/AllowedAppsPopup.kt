/*
 * Shows a one-row popup next to an anchor view and forwards a tap on it to a
 * ScreenSaverItemListener together with a url. show() inflates the layout, saves the url and
 * listener into lateinit fields, and builds a SettingsPopupAdapter over a single IndexedName with
 * this object as click listener. It then measures the content and positions the window through
 * computePopupRect. The adapter's click lands in onItemClick, which uses the saved fields and
 * dismisses the window, so a click before show() fails. variant chooses the row: 0 gives
 * set-screen-saver, anything else gives remove.
 */
package app.popup

import adapters.SettingsPopupAdapter
import adapters.WallpaperAdapter
import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.model3.IndexedName
import com.simiconnect.similauncher.R
import listeners.MediaItemClickListener
import listeners.ScreenSaverItemListener

/**
 * Each show() replaces popupWindow, url and the listener, so a reused instance always acts on its
 * most recent call.
 */
class AllowedAppsPopup(private val variant: Int) : MediaItemClickListener {

    lateinit var popupWindow: PopupWindow
    /**
     * Filled only by show(); reading them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var url: String
    lateinit var settingOnItemClick: ScreenSaverItemListener

    /**
     * position and variant do not change the outcome: the saved url is passed to
     * onScreenSaverClick and the window is then dismissed.
     */
    override fun onItemClick(position: Int) {
        when(variant){
            0 -> {
                settingOnItemClick.onScreenSaverClick(url)
                popupWindow.dismiss()
            }
            else -> {
                settingOnItemClick.onScreenSaverClick(url)
                popupWindow.dismiss()
            }
        }
    }

    fun show(
        view: View,
        wallpaperAdapter: WallpaperAdapter,
        url: String,
        settingOnItemClick: ScreenSaverItemListener
    ) {
        when(variant){
            0 -> {
                val layoutInflater = view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // Inflating without a parent discards the root's layout params; the window's
                // WRAP_CONTENT width and height size the content instead.
                val popupView = layoutInflater.inflate(R.layout.allowed_apps_popup, null)
                popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

                this.url = url
                this.settingOnItemClick = settingOnItemClick

                val allowedAppsList = arrayListOf<IndexedName>()
                // Only one row is added, so the adapter can only report position 0.
                allowedAppsList.add(IndexedName(view.context.getString(R.string.set_screen_saver), R.drawable.home))

                val adapter = SettingsPopupAdapter(allowedAppsList, this)
                popupView.findViewById<RecyclerView>(R.id.popup_recyclerview).adapter = adapter
                // Measuring with UNSPECIFIED specs before the window is shown gives the
                // measuredHeight that computePopupRect compares against the screen height.
                popupView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                // The window's top-left goes to the rect's left and bottom, where bottom is either
                // the anchor's lower edge or top minus popup height; a null rect makes !! throw.
                popupWindow.showAtLocation(view, Gravity.LEFT or Gravity.TOP, computePopupRect(view, popupView, popupView.measuredHeight)!!.left, computePopupRect(view, popupView, popupView.measuredHeight)!!.bottom)
            }
            else -> {
                val layoutInflater = view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val popupView = layoutInflater.inflate(R.layout.allowed_apps_popup, null)
                popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

                this.url = url
                this.settingOnItemClick = settingOnItemClick

                val allowedAppsList = arrayListOf<IndexedName>()
                // Any variant except 0 shows the remove row; the steps around it are the same as
                // in the 0 branch.
                allowedAppsList.add(IndexedName(view.context.getString(R.string.remove), R.drawable.remove))

                val adapter = SettingsPopupAdapter(allowedAppsList, this)
                popupView.findViewById<RecyclerView>(R.id.popup_recyclerview).adapter = adapter
                popupView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                popupWindow.showAtLocation(view, Gravity.LEFT or Gravity.TOP, computePopupRect(view, popupView, popupView.measuredHeight)!!.left, computePopupRect(view, popupView, popupView.measuredHeight)!!.bottom)
            }
        }
    }

    /**
     * Returns the anchor's screen bounds, except that bottom becomes the popup's y. If the popup
     * would reach the screen's bottom edge, it moves above the anchor. Example: top 1800, height
     * 100, popupHeight 300, screen 2000: 1900 + 300 >= 2000, so bottom = 1800 - 300 = 1500.
     */
    fun computePopupRect(view: View, popupView: View, popupHeight: Int): Rect? {
        when(variant){
            0 -> {
                val src = IntArray(2)
                try {
                    // Only NullPointerException is caught and turned into null; show() then throws
                    // at its !!.
                    view.getLocationOnScreen(src)
                }catch (e: NullPointerException){
                    return null
                }
                val size = Rect()
                size.left = src[0]
                size.top = src[1]
                size.right = size.left + view.width
                val screenHeight = view.resources.displayMetrics.heightPixels
                size.bottom = size.top + view.height
                // The check is >=, so an exact fit also flips. Example: top 900, height 50,
                // popupHeight 250, screen 1200 gives 950 + 250 = 1200, so bottom = 650.
                if (size.bottom + popupHeight >= screenHeight){
                    // No lower bound is applied: top 50 with popupHeight 120 yields -70.
                    size.bottom = size.top - popupHeight
                    // Only the flipped case swaps in the bottom-pointing background and a bottom
                    // padding of 20; otherwise the inflated background stays.
                    popupView.findViewById<ConstraintLayout>(R.id.allowed_apps_popup_background).setBackgroundResource(
                        R.drawable.allowed_apps_popup_background_bottom)
                    popupView.findViewById<ConstraintLayout>(R.id.allowed_apps_popup_background).setPadding(
                        0, 0, 0, 20
                    )
                }
                return size
            }
            else -> {
                // Identical to the 0 branch; variant has no effect on positioning.
                val src = IntArray(2)
                try {
                    view.getLocationOnScreen(src)
                }catch (e: NullPointerException){
                    return null
                }
                val size = Rect()
                size.left = src[0]
                size.top = src[1]
                size.right = size.left + view.width
                val screenHeight = view.resources.displayMetrics.heightPixels
                size.bottom = size.top + view.height
                if (size.bottom + popupHeight >= screenHeight){
                    size.bottom = size.top - popupHeight
                    popupView.findViewById<ConstraintLayout>(R.id.allowed_apps_popup_background).setBackgroundResource(
                        R.drawable.allowed_apps_popup_background_bottom)
                    popupView.findViewById<ConstraintLayout>(R.id.allowed_apps_popup_background).setPadding(
                        0, 0, 0, 20
                    )
                }
                return size
            }
        }
    }
}
