/*
 * Maps MediaPlayer info events onto the banner activity's progress bar, which acts as a loading
 * spinner. Returning true marks the event as handled; any other code returns false, leaving the
 * player's default handling in place.
 */
package app.banner;

import android.view.View;
import android.media.MediaPlayer;
import android.widget.ProgressBar;

import com.ralvemex.app.ui.banner_ads.BannerAdActivity;

import app.binding.ActivityBannerBinding;
import kotlin.jvm.internal.Intrinsics;

public final class BannerInfoListener implements MediaPlayer.OnInfoListener {
    public final BannerAdActivity activity;

    public BannerInfoListener(BannerAdActivity activity) {
        this.activity = activity;
    }
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        switch (what) {
            // MEDIA_INFO_VIDEO_RENDERING_START: the first frame is on screen, so the spinner is
            // hidden.
            case 3:
                ActivityBannerBinding activityBinding;
                activityBinding = this.activity.binding;
                // A null binding throws an uninitialized-property exception instead of silently
                // skipping the spinner update; the same holds in the other two branches.
                if (activityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((ProgressBar) activityBinding.progressBar).setVisibility(View.GONE);
                return true;
            // MEDIA_INFO_BUFFERING_START: playback stalls for data, so the spinner is shown.
            case 701:
                activityBinding = this.activity.binding;
                if (activityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((ProgressBar) activityBinding.progressBar).setVisibility(View.VISIBLE);
                return true;
            // MEDIA_INFO_BUFFERING_END: data is flowing again, so the spinner is hidden.
            case 702:
                activityBinding = this.activity.binding;
                if (activityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((ProgressBar) activityBinding.progressBar).setVisibility(View.GONE);
                return true;
            default:
                return false;
        }
    }
}
