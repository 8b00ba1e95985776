/*
 * Media completion listener that moves the banner activity on to its next media item by calling
 * playNextMedia each time the player reaches the end of the current one.
 */
package app.banner;

import android.media.MediaPlayer;

import com.ralvemex.app.ui.banner_ads.BannerAdActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BannerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final BannerAdActivity activity;

    public BannerCompletionListener(BannerAdActivity activity) {
        this.activity = activity;
    }
    public final void onCompletion(MediaPlayer mp) {
        BannerAdActivity context = this.activity;
        boolean visible = BannerAdActivity.isActivityVisible;
        Intrinsics.checkNotNullParameter(context, "this$0");
        context.playNextMedia();
    }

}
