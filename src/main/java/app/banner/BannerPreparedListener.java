/*
 * Once the player finishes preparing, hides the banner activity's progress bar and mutes playback.
 */
package app.banner;

import android.view.View;
import android.media.MediaPlayer;
import android.widget.ProgressBar;

import com.ralvemex.app.ui.banner_ads.BannerAdActivity;

import app.binding.ActivityBannerBinding;
import kotlin.jvm.internal.Intrinsics;

public final class BannerPreparedListener implements MediaPlayer.OnPreparedListener {

    public final BannerAdActivity activity;

    public BannerPreparedListener(BannerAdActivity activity) {
        this.activity = activity;
    }

    public final void onPrepared(MediaPlayer mp) {
        BannerAdActivity context = this.activity;
        boolean visible = BannerAdActivity.isActivityVisible;
        Intrinsics.checkNotNullParameter(context, "this$0");
        ActivityBannerBinding activityBinding =
                context.binding;
        // A null binding throws an uninitialized-property exception rather than leaving the
        // spinner visible.
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((ProgressBar) activityBinding.progressBar).setVisibility(View.GONE);
        // Both channels are set to 0.0, the bottom of the 0.0 to 1.0 volume range, so banner media
        // always plays silently.
        mp.setVolume(0.0f, 0.0f);
    }
}
