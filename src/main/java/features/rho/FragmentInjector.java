package features.rho;

import com.ralvemex.app.ui.settings.AboutFragment;

/**
 * Injector of AboutFragment, implemented by the fragment component.
 */
public interface FragmentInjector {
    void inject(AboutFragment aboutFragment);
}
