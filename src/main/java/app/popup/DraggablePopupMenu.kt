/*
 * Shows the same remove / app-info popup for a dragged item and reports the tapped row to an
 * AppRemoveClickListener. showAt stores the listener, item and position, builds the row list and
 * anchors the popup at the rect from computeAnchorRect, offset by the home popup margins. Unlike
 * the grid popup, placement never flips above the anchor. It only shifts left, with a top-right
 * background, when the anchor's right edge is past the middle of the screen. The width used for
 * that shift depends on the orientation_type resource and, for type 2, the current orientation.
 */
package app.popup

import android.content.res.Configuration
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.widget.PopupWindow
import adapters.SettingsPopupAdapter
import app.model3.IndexedName
import app.model3.LauncherItem
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.simiconnect.similauncher.R
import listeners.AppRemoveClickListener
import listeners.MediaItemClickListener

class DraggablePopupMenu :
    MediaItemClickListener {

    lateinit var popupWindow: PopupWindow
    private lateinit var removeListener: AppRemoveClickListener
    private lateinit var appInfo: LauncherItem
    /**
     * Always set by showAt, so onItemClick calls the listener only after showAt has run.
     */
    private var position: Int? = null

    fun showAt(anchorView: View, currentItem: LauncherItem, listener: AppRemoveClickListener, position: Int) {
        val inflater =
            anchorView.context.getSystemService("layout_inflater") as LayoutInflater
        val dialogView = inflater.inflate(R.layout.allowed_apps_popup, null)
        popupWindow = PopupWindow(dialogView, -2, -2, true)
        removeListener = listener
        appInfo = currentItem
        this@DraggablePopupMenu.position = Integer.valueOf(position)
        // Measuring here happens before the row adapter is attached, so the measured size does not
        // include the rows.
        dialogView.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )

        val indexedName = ArrayList<IndexedName>()
        indexedName.add(IndexedName(anchorView.context.getString(R.string.remove), R.drawable.remove))
        // A folder (type 3) has no package, so no app info.
        if (currentItem.type != 3) indexedName.add(IndexedName(anchorView.context.getString(R.string.app_info), R.drawable.app_info))


        val adapter = SettingsPopupAdapter(indexedName, this)
        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.popup_recyclerview)
        recyclerView.adapter = adapter



        val measuredHeight = dialogView.measuredHeight
        // A null rect, which happens when getLocationOnScreen throws, makes !! throw, and the
        // popup is not shown.
        val anchorRect = computeAnchorRect(anchorView, dialogView)!!

        // x and y come from two separate calls that recompute the same rect; the popup's top-left
        // is placed at (left + left margin, bottom − bottom margin).
        val x = anchorRect.left + (anchorView.context.resources.getInteger(R.integer.home_popup_left_margin))

        val h = dialogView.measuredHeight
        val anchorRect2 = computeAnchorRect(anchorView, dialogView)!!
        val y =
            anchorRect2.bottom - anchorView.context.resources.getInteger(R.integer.home_popup_bottom_margin)

        popupWindow.showAtLocation(anchorView, Gravity.TOP or Gravity.LEFT, x, y)
    }

    // Anchor bounds on screen; when the anchor lies in the right half, the popup is shifted left
    // and given the top-right background.
    private fun computeAnchorRect(
        attachView: View,
        dialogView: View
    ): Rect? {
        val loc = IntArray(2)
        val r = Rect()

        try {
            attachView.getLocationOnScreen(loc)  // May throw the exception
        } catch (e: NullPointerException) {
            return null
        }

        r.left = loc[0]
        r.top = loc[1]

        val totalHeight: Int = attachView.resources.displayMetrics.heightPixels
        // Half the screen width; comparing it with the anchor's right edge tells whether the
        // anchor sits in the right half.
        val totalWidth: Int = attachView.resources.displayMetrics.widthPixels / 2

        // Popup widths converted from dp; which one is used depends on orientation_type and, for
        // type 2, the current orientation.
        val widthPx50 = AppUtils.dpToPx(330, dialogView.context)
        val widthPx45 = AppUtils.dpToPx(580, dialogView.context)
        val widthPx55 = AppUtils.dpToPx(430, dialogView.context)

        r.bottom = r.top + attachView.height
        r.right = r.left + attachView.width


        val orientationType: Int = attachView.context.resources.getInteger(R.integer.orientation_type)
        if (orientationType == 0) {

            // For example, with screen width 1080 the half is 540. An anchor at x 700 with width
            // 150 has right 850 > 540, so left becomes 850 minus the 330 dp width, which ends the
            // popup at the anchor's right edge before margins.
            if (totalWidth < r.right) {
                r.left = r.right - widthPx50
                dialogView.findViewById<ConstraintLayout>(R.id.allowed_apps_popup_background)
                    .setBackgroundResource(R.drawable.allowed_apps_popup_top_right)
            }

        } else if (orientationType == 1) {

            if (totalWidth < r.right) {
                r.left = r.right - widthPx45
                dialogView.findViewById<ConstraintLayout>(R.id.allowed_apps_popup_background)
                    .setBackgroundResource(R.drawable.allowed_apps_popup_top_right)
            }

        } else if (orientationType == 2) {


            // Type 2 uses the 430 dp width in portrait and the 580 dp width otherwise.
            if (attachView.context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {

                if (totalWidth < r.right) {
                    r.left = r.right - widthPx55
                    dialogView.findViewById<ConstraintLayout>(R.id.allowed_apps_popup_background)
                        .setBackgroundResource(R.drawable.allowed_apps_popup_top_right)
                }

            } else {

                if (totalWidth < r.right) {
                    r.left = r.right - widthPx45
                    dialogView.findViewById<ConstraintLayout>(R.id.allowed_apps_popup_background)
                        .setBackgroundResource(R.drawable.allowed_apps_popup_top_right)
                }

            }

        }


        return r
    }

    /**
     * Forwards the adapter's row index with the item, then always dismisses the popup.
     */
    override fun onItemClick(position: Int) {
        if (this@DraggablePopupMenu.position != null) {
            removeListener.onRemoveClick(appInfo, position)
        }
        popupWindow.dismiss()
    }
}
