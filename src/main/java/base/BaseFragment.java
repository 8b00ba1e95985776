/*
 * Injects the concrete fragment on the first inject() call only: a ScreenSaverFragment goes
 * through ThirdFragmentInjector, and any other subclass is cast to WallpaperFragment for
 * FourthFragmentInjector.
 */
package base;

import com.ralvemex.app.ui.settings.ScreenSaverFragment;
import com.ralvemex.app.ui.settings.WallpaperFragment;

import app.base.InjectableFragmentBase;

/**
 * Hilt base of ScreenSaverFragment and WallpaperFragment: each is injected once through its own
 * injector.
 */
public abstract class BaseFragment extends InjectableFragmentBase {

    @Override
    public void inject() {
        if (!this.injected) {
            // Set before injecting, so a repeat call returns at once.
            this.injected = true;
            if (this instanceof ScreenSaverFragment) {
                ((features.rho.ThirdFragmentInjector) generatedComponent()).inject((ScreenSaverFragment) this);
            } else {
                ((features.rho.FourthFragmentInjector) generatedComponent()).inject((WallpaperFragment) this);
            }
        }
    }
}
