/*
 * Feeds every touch on a view into a GestureDetector and classifies flings by whichever axis moved
 * farther. Only a right-to-left horizontal fling acts, moving a ViewPager2 reached through the
 * owning fragment's parent to item 1. That step requires the listener to also be a
 * PageFragment.SwipeListener.
 */
package app.popup

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.ralvemex.app.PagerFragment
import fragments.PageFragment
import kotlin.math.abs

open class SwipeTouchListener(context: Context) : View.OnTouchListener {
    private val gestureDetector = GestureDetector(
        context,
        SwipeGestureListener()
    )

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    private inner class SwipeGestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true claims the down event, so the later move and up events reach the detector
         * and onFling can fire.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(
            e1: MotionEvent,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            // Distance must exceed 100 pixels and speed 100 pixels per second on the dominant
            // axis.
            val SWIPE_THRESHOLD = 100
            val SWIPE_VELOCITY_THRESHOLD = 100
            var result = false
            try {
                val diffY = e2.y - e1.y
                val diffX = e2.x - e1.x
                // Equal distances go to the vertical branch.
                if (abs(diffX) > abs(diffY)) {
                    if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            // swiped from left to right
                        } else {
                            // swiped from right to left: the owning page fragment's parent holds the pager
                            ((this@SwipeTouchListener as PageFragment.SwipeListener).fragment.parentFragment as PagerFragment)
                                .binding.d.let { it as ViewPager2 }.setCurrentItem(1)
                        }
                        result = true
                    }
                } else if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY > 0) {
                        // swiped from top to bottom
                    } else {
                        // swiped from bottom to top
                    }
                    result = true
                }
            } catch (e: Exception) {
                // Any exception, such as a failed cast, is printed and leaves result false.
                e.printStackTrace()
            }
            return result
        }
    }
}
