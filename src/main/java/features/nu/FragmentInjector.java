package features.nu;

/**
 * Injector of ImagesFragment, implemented by the fragment component.
 */
public interface FragmentInjector {
    void inject(app.wallpaper.ImagesFragment fragment);
}
