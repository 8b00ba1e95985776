/*
 * Holds the views of one ad screen, all passed in by the caller; nothing here inflates or looks
 * views up. The constructor takes ten views and fills thirteen final fields. Three of the views
 * are each stored in two fields, so each such pair always refers to the same object, and a
 * listener or state set through one name is seen through the other.
 */
package databinding;

import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_target_ad. img is imgBannerAd, video is videoTargetAd and progressBar
 * is loading.
 */
public final class ActivityTargetAdBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView appCompatImageView3;
    public final CardView cardRemainingTime;
    public final AppCompatImageView imgBannerAd;
    public final AppCompatImageView img;
    public final AppCompatImageView imgClose;
    public final ConstraintLayout layoutLoading;
    /**
     * container is its own argument, separate from rootView and layoutLoading; nothing here ties
     * it to either.
     */
    public final ConstraintLayout container;
    public final ProgressBar loading;
    public final ProgressBar progressBar;
    public final AppCompatTextView tvRemainingTime;
    public final VideoView videoTargetAd;
    public final VideoView video;

    /**
     * There are no parameters for img, progressBar or video, because they are filled from other
     * arguments. Several neighbouring parameters share a type, so swapped arguments still compile.
     */
    public ActivityTargetAdBinding(ConstraintLayout rootView, AppCompatImageView appCompatImageView3,
                                   CardView cardRemainingTime, AppCompatImageView imgBannerAd,
                                   AppCompatImageView imgClose, ConstraintLayout layoutLoading,
                                   ConstraintLayout container, ProgressBar loading,
                                   AppCompatTextView tvRemainingTime, VideoView videoTargetAd) {
        this.rootView = rootView;
        this.appCompatImageView3 = appCompatImageView3;
        this.cardRemainingTime = cardRemainingTime;
        this.imgBannerAd = imgBannerAd;
        this.img = imgBannerAd;
        this.imgClose = imgClose;
        this.layoutLoading = layoutLoading;
        this.container = container;
        this.loading = loading;
        this.progressBar = loading;
        this.tvRemainingTime = tvRemainingTime;
        this.videoTargetAd = videoTargetAd;
        this.video = videoTargetAd;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns rootView, not container or layoutLoading, even though all three are
        // ConstraintLayouts.
        return rootView;
    }
}
