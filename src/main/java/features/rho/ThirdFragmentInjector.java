package features.rho;

import com.ralvemex.app.ui.settings.ScreenSaverFragment;

/**
 * Injector of ScreenSaverFragment, implemented by the fragment component.
 */
public interface ThirdFragmentInjector {
    void inject(ScreenSaverFragment screenSaverFragment);
}
