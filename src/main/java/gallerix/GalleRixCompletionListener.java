package gallerix;

import android.media.MediaPlayer;

import com.ralvemex.app.ui.target_ads.GalleRixActivity;

/**
 * A video ad ended: as an image ad's timer does, the last ad reports the watch status, any other
 * moves on to the next ad.
 */
public final class GalleRixCompletionListener implements MediaPlayer.OnCompletionListener {
    public final GalleRixActivity activity;

    public GalleRixCompletionListener(GalleRixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (activity.adIndex == activity.targetAdsList.size() - 1) {
            activity.getViewModel().submitWatchStatus(activity.isQualified, activity.hasStarted, activity.timeInMillis, activity.watchedTime);
        } else {
            activity.adIndex = activity.adIndex + 1;
        }
        activity.playCurrentAd();
    }
}
