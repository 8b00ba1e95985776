/*
 * Runs one-time setup for the banner activity once its context exists: the listener marks the
 * activity injected, gets the generated component, casts it to BannerActivityCallback and hands
 * the activity to its onReady.
 */
package app.banner;

import android.content.Context;

import com.ralvemex.app.ui.banner_ads.BannerAdActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ActivityInjector implements OnContextAvailableListener {
    public final HiltBannerActivity component;

    @Override
    public void onContextAvailable(Context context) {
        HiltBannerActivity component = this.component;
        // The injected flag makes any later context callback skip setup, so onReady runs once per
        // activity instance.
        if (!component.injected) {
            component.injected = true;
            BannerActivityCallback callback = (BannerActivityCallback) component.generatedComponent();
            // The cast requires the component to be a BannerAdActivity instance.
            BannerAdActivity paramActivity = (BannerAdActivity) component;
            callback.onReady(paramActivity);
        }
    }

    public ActivityInjector(HiltBannerActivity component) {
        this.component = component;
    }
}
