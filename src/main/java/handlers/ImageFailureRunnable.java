package handlers;

import com.ralvemex.app.ui.target_ads.GalleRixActivity;

import ads.TargetAdsHasMedia;

/**
 * An image ad failed to load: skip it (next ad, or the watch report at the last one), as its timer
 * would have done.
 */
public final class ImageFailureRunnable implements Runnable {
    public final GalleRixActivity activity;
    public final TargetAdsHasMedia ad;
    public final int kind;

    public ImageFailureRunnable(GalleRixActivity activity, TargetAdsHasMedia ad, int kind) {
        this.activity = activity;
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.adIndex == activity.targetAdsList.size() - 1) {
            activity.getViewModel().submitWatchStatus(activity.isQualified, activity.hasStarted, activity.timeInMillis, activity.watchedTime);
            activity.finish();
        } else {
            activity.adIndex = activity.adIndex + 1;
            activity.playCurrentAd();
        }
    }
}
