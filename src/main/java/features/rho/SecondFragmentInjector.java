package features.rho;

/**
 * Injector of DisplayFragment, implemented by the fragment component.
 */
public interface SecondFragmentInjector {
    void inject(com.ralvemex.app.ui.settings.DisplayFragment fragment);
}
