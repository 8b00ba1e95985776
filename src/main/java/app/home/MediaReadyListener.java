/*
 * Reacts to a MediaPlayer finishing preparation, with behaviour chosen by kind. For a HomeFragment
 * it starts the fragment's videoView muted and looping. For a GalleRixActivity it hides the
 * loading view, starts the countdown on the first prepare, mutes playback and posts an
 * AdTickRunnable.
 */
package app.home;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import com.ralvemex.app.ui.home.HomeFragment;
import com.ralvemex.app.ui.target_ads.GalleRixActivity;

import kotlin.jvm.internal.Ref;
import gallerix.AdTickRunnable;

import java.util.Calendar;

/**
 * Kind 0 expects a HomeFragment target and any other kind a GalleRixActivity. A wrong pairing
 * throws ClassCastException.
 */
public final class MediaReadyListener implements MediaPlayer.OnPreparedListener {
    public final int kind;
    public final Object target;

    public MediaReadyListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPrepared(MediaPlayer value) {
        switch (kind) {
            case 0: {
                HomeFragment fragment = (HomeFragment)target;
                MediaPlayer mediaPlayer = value;
                // Volume and looping are set on the player before the view starts, so playback
                // begins silent and repeats at its end.
                mediaPlayer.setVolume(0.0f, 0.0f);
                mediaPlayer.setLooping(true);
                fragment.binding.videoView.start();
                return;
            }
            default: {
                GalleRixActivity activity = (GalleRixActivity)target;
                MediaPlayer mediaPlayer2 = value;
                activity.mBinding.loading.setVisibility(View.GONE);
                // isFirstImage is cleared after the countdown starts, so a later prepare does not
                // reset timeInMillis, which holds epoch milliseconds as a string.
                if (activity.isFirstImage) {
                    activity.hasStarted = true;
                    activity.timeInMillis = String.valueOf(Calendar.getInstance().getTimeInMillis());
                    activity.showQualifiedCountdown();
                    activity.isFirstImage = false;
                }
                mediaPlayer2.setVolume(0.0f, 0.0f);
                // The two counters are fresh for each prepare, start at 0 and are shared only with
                // the runnable posted below.
                Ref.IntRef counter = new Ref.IntRef();
                Ref.IntRef counter2 = new Ref.IntRef();
                // The no-argument Handler binds to the calling thread's Looper, and the posted
                // runnable runs there.
                Handler handler = new Handler();
                handler.post(new AdTickRunnable(handler, activity, counter, counter2));
                return;
            }
        }
    }
}
