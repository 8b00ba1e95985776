/*
 * Shows a one-row popup menu beside an anchor view and passes a tap on that row to a
 * ScreenSaverItemListener along with a url. show() inflates the layout, stores the url and
 * listener in lateinit fields, and hands a SettingsPopupAdapter a single IndexedName with this
 * object as its click listener. It then measures the content and places the window with
 * computePopupRect. A tap reaches onItemClick, which reads those fields and dismisses the window,
 * so show() must run before any click. variant only picks the row: 0 shows set-wallpaper, any
 * other value shows remove.
 */
package app.popup

import adapters.SettingsPopupAdapter
import adapters.WallpaperAdapter2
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
 * One instance can be shown repeatedly; each show() overwrites popupWindow, url and the listener,
 * so onItemClick acts on the latest call.
 */
class AllowedAppsMenu(private val variant: Int) : MediaItemClickListener {

    lateinit var popupWindow: PopupWindow
    /**
     * url and settingOnItemClick are assigned only in show(); an onItemClick before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var url: String
    lateinit var settingOnItemClick: ScreenSaverItemListener

    /**
     * The result depends on neither position nor variant: the stored url goes to
     * onScreenSaverClick, then the popup closes.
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
        wallpaperAdapter: WallpaperAdapter2,
        url: String,
        settingOnItemClick: ScreenSaverItemListener
    ) {
        when(variant){
            0 -> {
                val layoutInflater = view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // With a null parent the layout root's own layout params are dropped, so the
                // PopupWindow's WRAP_CONTENT size governs.
                val popupView = layoutInflater.inflate(R.layout.allowed_apps_popup, null)
                popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

                this.url = url
                this.settingOnItemClick = settingOnItemClick

                val allowedAppsList = arrayListOf<IndexedName>()
                // The list holds one row, so position 0 is the only value the adapter can report.
                allowedAppsList.add(IndexedName(view.context.getString(R.string.set_wallpaper), R.drawable.home))

                val adapter = SettingsPopupAdapter(allowedAppsList, this)
                popupView.findViewById<RecyclerView>(R.id.popup_recyclerview).adapter = adapter
                // The window is not laid out yet, so the content is measured with UNSPECIFIED
                // specs to get the measuredHeight that computePopupRect needs for its fit check.
                popupView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                // x is the rect's left and y its bottom, which already holds either the anchor's
                // lower edge or top minus popup height; !! throws if computePopupRect returned
                // null.
                popupWindow.showAtLocation(view, Gravity.LEFT or Gravity.TOP, computePopupRect(view, popupView, popupView.measuredHeight)!!.left, computePopupRect(view, popupView, popupView.measuredHeight)!!.bottom)
            }
            else -> {
                val layoutInflater = view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val popupView = layoutInflater.inflate(R.layout.allowed_apps_popup, null)
                popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

                this.url = url
                this.settingOnItemClick = settingOnItemClick

                val allowedAppsList = arrayListOf<IndexedName>()
                // Every variant other than 0 gets the remove row; the remaining steps match the 0
                // branch.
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
     * Gives the anchor's on-screen rect with bottom reused as the popup's y. When the popup would
     * not fit below, it is moved above and given the bottom-pointing background. Example: top 500,
     * height 80, popupHeight 200, screen 700: 580 + 200 >= 700, so bottom = 500 - 200 = 300.
     */
    fun computePopupRect(view: View, popupView: View, popupHeight: Int): Rect? {
        when(variant){
            0 -> {
                val src = IntArray(2)
                try {
                    // Only a NullPointerException becomes a null result, which the !! in show()
                    // then turns into a throw.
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
                // With >=, a popup that ends exactly at the screen height also moves above.
                // Example: top 300, height 100, popupHeight 200, screen 600 gives 400 + 200 = 600,
                // so bottom = 100.
                if (size.bottom + popupHeight >= screenHeight){
                    // This can go negative: top 100 with popupHeight 200 gives -100.
                    size.bottom = size.top - popupHeight
                    // The bottom-pointing background and a bottom padding of 20 are applied only
                    // when flipping above; otherwise the layout's own background stays.
                    popupView.findViewById<ConstraintLayout>(R.id.allowed_apps_popup_background).setBackgroundResource(
                        R.drawable.allowed_apps_popup_background_bottom)
                    popupView.findViewById<ConstraintLayout>(R.id.allowed_apps_popup_background).setPadding(
                        0, 0, 0, 20
                    )
                }
                return size
            }
            else -> {
                // Same computation as the 0 branch; variant changes nothing here.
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
