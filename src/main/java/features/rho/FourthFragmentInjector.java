package features.rho;

/**
 * Injector of WallpaperFragment, implemented by the fragment component.
 */
public interface FourthFragmentInjector {
    void inject(com.ralvemex.app.ui.settings.WallpaperFragment fragment);
}
