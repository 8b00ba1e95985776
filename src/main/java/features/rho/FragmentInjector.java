package features.rho;

/**
 * Injector of AboutFragment, implemented by the fragment component.
 */
public interface FragmentInjector {
    void inject(com.ralvemex.app.ui.settings.AboutFragment fragment);
}
