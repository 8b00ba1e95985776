package gallerix;

import com.ralvemex.app.ui.target_ads.GalleRixActivity;

/**
 * Injector of GalleRixActivity, implemented by the activity component.
 */
public interface GalleRixActivityCallback {
    void onGalleRixActivityReady(GalleRixActivity activity);
}
