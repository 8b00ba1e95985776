package gallerix;

import android.media.MediaPlayer;
import android.view.View;

import com.ralvemex.app.ui.target_ads.GalleRixActivity;

/**
 * Spinner while a video ad buffers: hidden once the first frame draws (3) and at buffering end
 * (702), shown at buffering start (701).
 */
public final class GalleRixInfoListener implements MediaPlayer.OnInfoListener {
    public final GalleRixActivity activity;

    public GalleRixInfoListener(GalleRixActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        switch (what) {
            case 3:
            case 702:
                activity.mBinding.loading.setVisibility(View.GONE);
                return true;
            case 701:
                activity.mBinding.loading.setVisibility(View.VISIBLE);
                return true;
            default:
                return false;
        }
    }
}
