/*
 * Shows a two-row popup beside an anchor view and reports the tapped row to an
 * OnMediaClickListener together with a url and an item index. show() stores those three values,
 * fills a StoragePopupAdapter with the rows, measures the content and places the window with
 * computePopupRect. A tap reaches onItemClick, which forwards the stored values and dismisses the
 * window, so show() must run first.
 */
package app.popup

import adapters.StoragePopupAdapter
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
import listeners.OnMediaClickListener

class StoragePopup : MediaItemClickListener {

    /**
     * Overwritten by each show(); onItemClick before any show() throws
     * UninitializedPropertyAccessException on these lateinit fields.
     */
    private lateinit var popupWindow: PopupWindow
    private lateinit var url: String
    /**
     * Defaults to 0 until show() sets it.
     */
    private var itemIndex: Int = 0
    private lateinit var screensaverOnItemClick: OnMediaClickListener

    override fun onItemClick(position: Int) {
        // position is passed as the adapter reports it; with the list order built in show(), 0 is
        // set-wallpaper and 1 is set-screen-saver.
        screensaverOnItemClick.onMediaClick(url, position, itemIndex)
        popupWindow.dismiss()
    }

    fun show(view: View, url: String, screensaverOnItemClick: OnMediaClickListener, itemIndex: Int) {
        val layoutInflater = view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = layoutInflater.inflate(R.layout.storage_popup, null)
        this.url = url
        this.screensaverOnItemClick = screensaverOnItemClick
        this.itemIndex = itemIndex
        popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        val popupList = arrayListOf<IndexedName>()
        popupList.add(IndexedName(view.context.getString(R.string.set_wallpaper), R.drawable.home))
        popupList.add(IndexedName(view.context.getString(R.string.set_screen_saver), R.drawable.home))
        val adapter = StoragePopupAdapter(popupList, this)
        popupView.findViewById<RecyclerView>(R.id.rv_popup).adapter = adapter
        // Measured with UNSPECIFIED specs before showing, so measuredHeight is available for the
        // fit check.
        popupView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // x and y come from the rect's left and bottom; !! throws if computePopupRect returned
        // null.
        popupWindow.showAtLocation(view, Gravity.LEFT or Gravity.TOP, computePopupRect(view, popupView, popupView.measuredHeight)!!.left, computePopupRect(view, popupView, popupView.measuredHeight)!!.bottom)
    }

    /**
     * Returns the anchor's screen bounds with bottom reused as the popup's y. If the popup would
     * reach the screen's bottom edge, it goes above the anchor. Example: top 1800, height 100,
     * popupHeight 300, screen 2000 gives bottom = 1800 - 300 = 1500.
     */
    fun computePopupRect(view: View, popupView: View, popupHeight: Int) : Rect? {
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
        // With >=, an exact fit flips too, and top below popupHeight gives a negative bottom, e.g.
        // top 100, popupHeight 300 gives -200.
        if (size.bottom + popupHeight >= screenHeight){
            size.bottom = size.top - popupHeight
            popupView.findViewById<ConstraintLayout>(R.id.allowed_apps_popup_background).setBackgroundResource(R.drawable.allowed_apps_popup_background_bottom)
            popupView.findViewById<ConstraintLayout>(R.id.allowed_apps_popup_background).setPadding(0, 0, 0, 20)
        }
        return size
    }
}
