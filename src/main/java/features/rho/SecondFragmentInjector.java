package features.rho;

import com.ralvemex.app.ui.settings.DisplayFragment;

/**
 * Injector of DisplayFragment, implemented by the fragment component.
 */
public interface SecondFragmentInjector {
    void inject(DisplayFragment displayFragment);
}
