/*
 * Shared stateless listener that, once a MediaPlayer is prepared, sets both channel volumes to
 * zero and turns on looping; it does not call start().
 */
package app.base;

import android.media.MediaPlayer;

public final class MuteLoopOnPreparedListener implements MediaPlayer.OnPreparedListener {
    public static final MuteLoopOnPreparedListener INSTANCE = new MuteLoopOnPreparedListener();

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setVolume(0.0f, 0.0f);
        mediaPlayer.setLooping(true);
    }
}
