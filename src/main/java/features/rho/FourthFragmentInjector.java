package features.rho;

import com.ralvemex.app.ui.settings.WallpaperFragment;

/**
 * Injector of WallpaperFragment, implemented by the fragment component.
 */
public interface FourthFragmentInjector {
    void inject(WallpaperFragment wallpaperFragment);
}
