/*
 * Declares the single callback that receives a ready banner activity for setup.
 */
package app.banner;

import com.ralvemex.app.ui.banner_ads.BannerAdActivity;

public interface BannerActivityCallback {
    void onReady(BannerAdActivity activity);
}
