package features.nu;

import app.wallpaper.ImagesFragment;

/**
 * Injector of ImagesFragment, implemented by the fragment component.
 */
public interface FragmentInjector {
    void inject(ImagesFragment imagesFragment);
}
