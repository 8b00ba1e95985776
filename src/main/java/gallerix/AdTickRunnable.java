package gallerix;

import android.os.Handler;

import com.ralvemex.app.ui.target_ads.GalleRixActivity;

/**
 * Counts a playing video ad's watched time: once a second while the video plays it adds one
 * second to watchedTime and marks the view qualified when qualifiedTime is reached.
 */
public final class AdTickRunnable implements Runnable {
    public final Handler handler;
    public final GalleRixActivity activity;
    public final Object elapsed;
    public final Object ticks;

    public AdTickRunnable(Handler handler, GalleRixActivity activity, Object elapsed, Object ticks) {
        this.handler = handler;
        this.activity = activity;
        this.elapsed = elapsed;
        this.ticks = ticks;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || !activity.mBinding.video.isPlaying()) {
            return;
        }
        activity.watchedTime = activity.watchedTime + 1;
        if (activity.watchedTime >= activity.qualifiedTime) {
            activity.isQualified = true;
        }
        handler.postDelayed(this, 1000);
    }
}
