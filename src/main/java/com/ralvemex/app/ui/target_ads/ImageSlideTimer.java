/*
 * Times one image ad for its duration, then credits that duration to the activity, decides
 * qualification and moves on to the next ad.
 */
package com.ralvemex.app.ui.target_ads;

import android.os.CountDownTimer;

import ads.TargetAdsHasMedia;

public final class ImageSlideTimer extends CountDownTimer {

    public final TargetAdsHasMedia galleRix;
    public final GalleRixActivity activity;

    public ImageSlideTimer(GalleRixActivity activity, TargetAdsHasMedia galleRix, long millisUntilFinished) {
        super(millisUntilFinished, 1000);
        this.activity = activity;
        this.galleRix = galleRix;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Tells onDestroy that an image timer exists and should be cancelled.
        activity.isImageRunning = true;
    }

    @Override
    public void onFinish() {
        // With qualifiedTime 10 and two 5-second images, watchedTime is 5 after the first and 10
        // after the second, which qualifies.
        activity.watchedTime = activity.watchedTime + galleRix.getMedia().getDuration();
        if (activity.watchedTime >= activity.qualifiedTime) {
            activity.isQualified = true;
        }
        // On the last entry the status is submitted and adIndex stays put, so playCurrentAd shows
        // that ad again; otherwise the next ad plays.
        if (activity.adIndex == activity.targetAdsList.size() - 1) {
            GalleRixViewModel vm = activity.getViewModel();
            vm.submitWatchStatus(activity.isQualified, activity.hasStarted, activity.timeInMillis, activity.watchedTime);
        } else {
            activity.adIndex = activity.adIndex + 1;
        }
        activity.playCurrentAd();
    }
}
