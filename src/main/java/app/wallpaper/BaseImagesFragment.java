package app.wallpaper;

import app.base.InjectableFragmentBase;

/**
 * Hilt base of ImagesFragment: the fragment part of the component, injected once through its
 * injector.
 */
public abstract class BaseImagesFragment extends InjectableFragmentBase {

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((features.nu.FragmentInjector) generatedComponent()).inject((app.wallpaper.ImagesFragment) this);
        }
    }
}
