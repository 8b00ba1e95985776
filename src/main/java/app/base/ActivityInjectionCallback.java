package app.base;

import com.ralvemex.app.ui.screen_saver.ScreenSaverActivity;

/**
 * Injector of ScreenSaverActivity, implemented by the activity component.
 */
public interface ActivityInjectionCallback {
    void onScreenSaverActivityReady(ScreenSaverActivity activity);
}
