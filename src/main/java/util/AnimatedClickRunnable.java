package util;

import android.view.View;

/**
 * Scales a pressed view back to full size, then runs the action.
 */
public class AnimatedClickRunnable implements Runnable {
    public final View view;
    public final int duration;
    public final Runnable action;

    public AnimatedClickRunnable(View view, int duration, Runnable action) {
        this.view = view;
        this.duration = duration;
        this.action = action;
    }

    @Override
    public void run() {
        view.animate().scaleX(1f).scaleY(1f).setDuration(duration).withEndAction(action).start();
    }
}
