/*
 * Feeds each touch to a pinch detector and a gesture detector, then reports double taps, flings
 * classified by their dominant axis, and pinches judged by their total scale to handler, together
 * with desktop, as an int code. scaleFactor is the only state: it is reset when a pinch starts and
 * read when it ends.
 */
package app.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.ralvemex.app.custom_views.widget.Desktop;

/**
 * Turns touches on the desktop into gesture codes: 1 swipe up, 2 swipe down, 3 swipe left,
 * 4 swipe right, 5 pinch in, 6 pinch out, 7 double tap.
 */
public class GestureRouter extends GestureDetector.SimpleOnGestureListener implements ScaleGestureDetector.OnScaleGestureListener {
    public final Desktop desktop;
    public final GestureHandler handler;
    public final GestureDetector detector;
    public final ScaleGestureDetector scaleDetector;
    public float scaleFactor = 1f;

    public GestureRouter(Context context, Desktop desktop, GestureHandler handler) {
        this.desktop = desktop;
        this.handler = handler;
        this.detector = new GestureDetector(context, this);
        this.scaleDetector = new ScaleGestureDetector(context, this);
    }

    /**
     * The pinch detector sees the event first, so isInProgress is already current when a fling is
     * judged, and a fling made during a pinch reports nothing.
     */
    public void onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        detector.onTouchEvent(event);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return handler.handleGesture(desktop, 7);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A missing start event gives no direction, so nothing is reported.
        if (e1 == null || scaleDetector.isInProgress()) {
            return false;
        }
        float dx = e2.getX() - e1.getX();
        float dy = e2.getY() - e1.getY();
        // Vertical wins only when it is strictly larger, so a tie goes horizontal. Screen y grows
        // downward, so dy = -100 with dx = 30 is a swipe up, code 1.
        if (Math.abs(dy) > Math.abs(dx)) {
            return handler.handleGesture(desktop, dy < 0 ? 1 : 2);
        }
        return handler.handleGesture(desktop, dx < 0 ? 3 : 4);
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        scaleFactor = 1f;
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Factors multiply over the whole pinch. Steps of 0.9 and 0.85 leave 0.765, which is below
        // 0.8 at the end, so code 5 is sent; any total from 0.8 to 1.2 sends nothing.
        scaleFactor *= detector.getScaleFactor();
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        if (scaleFactor < 0.8f) {
            handler.handleGesture(desktop, 5);
        } else if (scaleFactor > 1.2f) {
            handler.handleGesture(desktop, 6);
        }
    }

    public interface GestureHandler {
        boolean handleGesture(Desktop desktop, int gesture);
    }
}
