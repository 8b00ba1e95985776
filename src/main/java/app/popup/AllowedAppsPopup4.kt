/*
 * Shows a popup menu with two rows, remove and app info, next to a grid item, and passes the
 * tapped row to an AppRemoveClickListener. showAt stores the listener, the item and the grid
 * position, then inflates and measures the layout. It then asks computeAnchorRect for a screen
 * rect; that rect's left and bottom, shifted by resource margins, become the popup's top-left
 * corner. computeAnchorRect reads the stored position, so showAt sets it first. computeAnchorRect
 * also swaps the background drawable based on the item's grid column and on whether the popup
 * would reach the screen bottom.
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
import app.bootstrap.AppEnvironment
import app.model3.IndexedName
import app.model3.LauncherItem
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.simiconnect.similauncher.R
import listeners.AppRemoveClickListener
import listeners.MediaItemClickListener

/**
 * Acts as the row-click listener for its own SettingsPopupAdapter, so the popup and the click
 * handling share the state that showAt sets.
 */
class AllowedAppsPopup4 :
    MediaItemClickListener {

    /**
     * Public so callers can dismiss the popup. Reading it before showAt has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var popupWindow: PopupWindow
    private lateinit var removeListener: AppRemoveClickListener
    private lateinit var appInfo: LauncherItem
    /**
     * Grid index of the item. computeAnchorRect tests (position + 1) against the column count to
     * detect the last column, and onItemClick only calls the listener while it is non-null.
     */
    private var position: Int? = null

    fun showAt(anchorView: View, currentItem: LauncherItem, listener: AppRemoveClickListener, position: Int) {
        val inflater =
            anchorView.context.getSystemService("layout_inflater") as LayoutInflater
        val dialogView = inflater.inflate(R.layout.allowed_apps_popup, null)
        // -2 is WRAP_CONTENT for both width and height, and the final true makes the popup
        // focusable.
        popupWindow = PopupWindow(dialogView, -2, -2, true)
        removeListener = listener
        appInfo = currentItem
        this@AllowedAppsPopup4.position = Integer.valueOf(position)

        // Row order matters: remove is added first and app info second, so the position the
        // adapter reports tells the listener which row was tapped.
        val indexedName = ArrayList<IndexedName>()
        indexedName.add(IndexedName(anchorView.context.getString(R.string.remove), R.drawable.remove))
        indexedName.add(IndexedName(anchorView.context.getString(R.string.app_info), R.drawable.app_info))


        val adapter = SettingsPopupAdapter(indexedName, this)
        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.popup_recyclerview)
        recyclerView.adapter = adapter
        // Measuring with UNSPECIFIED specs gives the popup's natural height. That height is passed
        // to computeAnchorRect as marginPx for the "would it run off the bottom" test.
        dialogView.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )




        // A null rect, which happens when getLocationOnScreen throws, makes !! throw here, so the
        // popup is not shown.
        val anchorRect = computeAnchorRect(anchorView, dialogView, dialogView.measuredHeight)!!

        val x = anchorRect.left + (anchorView.context.resources.getInteger(R.integer.popup_left_margin))

        // This second call recomputes the rect from the anchor's current location and sets the
        // background again; x comes from the first rect and y from this one.
        val anchorRect2 = computeAnchorRect(anchorView, dialogView, dialogView.measuredHeight)!!
        val y =
            anchorRect2.bottom - anchorView.context.resources.getInteger(R.integer.allowed_apps_popup_bottom_margin)

        // With TOP|LEFT gravity, x and y are the popup's top-left corner, so the rect's bottom
        // acts as the popup's top edge.
        popupWindow.showAtLocation(anchorView, Gravity.TOP or Gravity.LEFT, x, y)
    }

    // Places the popup below the anchor, or above it when it would run off the screen bottom;
    // items in the last grid column get the right-aligned background.
    private fun computeAnchorRect(
        attachView: View,
        dialogView: View,
        marginPx: Int
    ): Rect? {
        val loc = IntArray(2)
        val r = Rect()

        // On a null-pointer failure the method returns null instead of a partial rect.
        try {
            attachView.getLocationOnScreen(loc)  // May throw the exception
        } catch (e: NullPointerException) {
            return null
        }

        r.left = loc[0]
        r.top = loc[1]

        // The branch is chosen by a resource integer, so resource qualifiers decide it. Any value
        // other than 0, 1 or 2 returns r with only left and top set, leaving bottom at 0.
        val orientationType: Int = attachView.context.resources.getInteger(R.integer.orientation_type)
        if (orientationType == 0) {

            val totalHeight: Int = attachView.resources.displayMetrics.heightPixels
            val totalWidth: Int = attachView.resources.displayMetrics.widthPixels
            r.bottom = r.top + attachView.height
            // Here right is the distance from the anchor's left edge to the screen's right edge,
            // not a coordinate. With width 1080 and x 900, right is 180 and left then becomes 820.
            r.right = totalWidth - r.left
            r.left = r.left - 80

            if (position != null) {
                // Last column plus no room below: with columnCount 4, position 3 gives 4 % 4 == 0.
                // With top 1700, height 200 and marginPx 300, bottom 1900 + 300 ≥ 2160, so the
                // popup is moved above the item. columnCount must be non-zero, or the modulo
                // throws ArithmeticException.
                if (((position!! + 1) % AppEnvironment.getDefaultConfigStore().columnCount) == 0 &&
                        ((r.bottom + marginPx) >= totalHeight)) {
                    // Continuing the example: bottom becomes 1700 − 100 = 1600, and left becomes
                    // (1080 − 820) + 360 − 10 = 610.
                    r.bottom = r.top - (attachView.height / 2)
                    r.left = (totalWidth - r.left) + (r.right + r.right) - 10
                    dialogView.findViewById<ConstraintLayout>(R.id.allowed_apps_popup_background).setBackgroundResource(R.drawable.allowed_apps_popup_bottom_right)

                } else if ((r.bottom + marginPx) >= totalHeight) {
                    r.bottom = r.top - (attachView.height / 2) - 10
                    r.left = r.left - 50
                    dialogView.findViewById<ConstraintLayout>(R.id.allowed_apps_popup_background)
                        .setBackgroundResource(R.drawable.allowed_apps_popup_background_bottom)

                } else if (((position!! + 1) % AppEnvironment.getDefaultConfigStore().columnCount) == 0) {
                    r.left = (totalWidth - r.left) + (r.right + r.right) - 10
                    dialogView.findViewById<ConstraintLayout>(R.id.allowed_apps_popup_background)
                        .setBackgroundResource(R.drawable.allowed_apps_popup_top_right)
                }

            } else {

                // Without a stored position the column cannot be known, so only the bottom test is
                // applied.
                if ((r.bottom + marginPx) >= totalHeight) {
                    r.bottom = r.top - (attachView.height / 2) - 10
                    r.left = r.left - 50
                    dialogView.findViewById<ConstraintLayout>(R.id.allowed_apps_popup_background)
                        .setBackgroundResource(R.drawable.allowed_apps_popup_background_bottom)

                }

            }


        } else if (orientationType == 1) {

            val totalHeight: Int = attachView.resources.displayMetrics.heightPixels
            val totalWidth: Int = attachView.resources.displayMetrics.widthPixels
            r.bottom = r.top + attachView.height
            r.right = totalWidth - r.left

            if (position != null) {
                // Same test using landscapeColumnCount. In this branch left is not pre-shifted by
                // 80.
                if (((position!! + 1) % AppEnvironment.getDefaultConfigStore().landscapeColumnCount) == 0 &&
                    ((r.bottom + marginPx) >= totalHeight)) {
                    // The popup is lifted by half its own height plus the anchor height plus 35.
                    // With top 900, height 200 and marginPx 300: 900 − 350 − 35 = 515.
                    r.bottom = r.top - ((marginPx / 2) + attachView.height) - 35
                    // left − right, where right = totalWidth − left. Width 2000 and left 1700 give
                    // 1700 − 300 + 30 = 1430.
                    r.left = (r.left - r.right) + 30
                    dialogView.findViewById<ConstraintLayout>(R.id.allowed_apps_popup_background).setBackgroundResource(R.drawable.allowed_apps_popup_bottom_right)

                } else if ((r.bottom + marginPx) >= totalHeight) {
                    r.bottom = r.top - ((marginPx / 2) + attachView.height) - 35
                    r.left = r.left

                    dialogView.findViewById<ConstraintLayout>(R.id.allowed_apps_popup_background)
                        .setBackgroundResource(R.drawable.allowed_apps_popup_background_bottom)

                } else if (((position!! + 1) % AppEnvironment.getDefaultConfigStore().landscapeColumnCount) == 0) {
                    // Last column with room below also lifts bottom by 20 px.
                    r.left = r.left - r.right
                    r.bottom -= 20
                    dialogView.findViewById<ConstraintLayout>(R.id.allowed_apps_popup_background)
                        .setBackgroundResource(R.drawable.allowed_apps_popup_top_right)
                }

            } else {

                if ((r.bottom + marginPx) >= totalHeight) {
                    r.bottom = r.top - ((marginPx / 2) + attachView.height) - 35
                    r.left = r.left

                    dialogView.findViewById<ConstraintLayout>(R.id.allowed_apps_popup_background)
                        .setBackgroundResource(R.drawable.allowed_apps_popup_background_bottom)

                }

            }


        } else if (orientationType == 2) {

            val totalHeight: Int = attachView.resources.displayMetrics.heightPixels
            val totalWidth: Int = attachView.resources.displayMetrics.widthPixels
            r.bottom = r.top + attachView.height
            r.right = totalWidth - r.left

            // For type 2 the live configuration orientation picks the column count: columnCount in
            // portrait, landscapeColumnCount otherwise. The offsets differ from types 0 and 1, for
            // example +125 in the last-column cases.
            if (attachView.context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {

                if (position != null) {
                    if (((position!! + 1) % AppEnvironment.getDefaultConfigStore().columnCount) == 0 &&
                        ((r.bottom + marginPx) >= totalHeight)) {
                        // Unlike the other bottom cases, this adds 125 rather than subtracting 35.
                        r.bottom = r.top - ((marginPx / 2) + attachView.height) + 125
                        r.left = (r.left - r.right) + 125
                        dialogView.findViewById<ConstraintLayout>(R.id.allowed_apps_popup_background).setBackgroundResource(R.drawable.allowed_apps_popup_bottom_right)

                    } else if ((r.bottom + marginPx) >= totalHeight) {
                        r.bottom = r.top - ((marginPx / 2) + attachView.height) - 35

                        dialogView.findViewById<ConstraintLayout>(R.id.allowed_apps_popup_background)
                            .setBackgroundResource(R.drawable.allowed_apps_popup_background_bottom)

                    } else if (((position!! + 1) % AppEnvironment.getDefaultConfigStore().columnCount) == 0) {
                        r.left = (r.left - r.right) + 15
                        dialogView.findViewById<ConstraintLayout>(R.id.allowed_apps_popup_background)
                            .setBackgroundResource(R.drawable.allowed_apps_popup_top_right)
                    }

                } else {

                    if ((r.bottom + marginPx) >= totalHeight) {
                        r.bottom = r.top - ((marginPx / 2) + attachView.height) - 35

                        dialogView.findViewById<ConstraintLayout>(R.id.allowed_apps_popup_background)
                            .setBackgroundResource(R.drawable.allowed_apps_popup_background_bottom)

                    }

                }

            } else {

                if (position != null) {
                    if (((position!! + 1) % AppEnvironment.getDefaultConfigStore().landscapeColumnCount) == 0 &&
                        ((r.bottom + marginPx) >= totalHeight)) {
                        r.bottom = r.top - ((marginPx / 2) + attachView.height) + 125
                        r.left = (r.left - r.right) + 125
                        dialogView.findViewById<ConstraintLayout>(R.id.allowed_apps_popup_background).setBackgroundResource(R.drawable.allowed_apps_popup_bottom_right)

                    } else if ((r.bottom + marginPx) >= totalHeight) {
                        r.bottom = r.top - ((marginPx / 2) + attachView.height) - 35

                        dialogView.findViewById<ConstraintLayout>(R.id.allowed_apps_popup_background)
                            .setBackgroundResource(R.drawable.allowed_apps_popup_background_bottom)

                    } else if (((position!! + 1) % AppEnvironment.getDefaultConfigStore().landscapeColumnCount) == 0) {
                        r.left = (r.left - r.right) + 125
                        dialogView.findViewById<ConstraintLayout>(R.id.allowed_apps_popup_background)
                            .setBackgroundResource(R.drawable.allowed_apps_popup_top_right)
                    }

                } else {

                    if ((r.bottom + marginPx) >= totalHeight) {
                        r.bottom = r.top - ((marginPx / 2) + attachView.height) - 35

                        dialogView.findViewById<ConstraintLayout>(R.id.allowed_apps_popup_background)
                            .setBackgroundResource(R.drawable.allowed_apps_popup_background_bottom)

                    }

                }
            }
        }


        return r
    }

    /**
     * position here is the adapter row, not the stored grid index, and it is forwarded with the
     * item. The popup is dismissed after every click.
     */
    override fun onItemClick(position: Int) {
        if (this@AllowedAppsPopup4.position != null) {
            removeListener.onRemoveClick(appInfo, position)
        }
        popupWindow.dismiss()
    }

}
