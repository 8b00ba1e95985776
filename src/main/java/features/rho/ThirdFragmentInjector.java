package features.rho;

/**
 * Injector of ScreenSaverFragment, implemented by the fragment component.
 */
public interface ThirdFragmentInjector {
    void inject(com.ralvemex.app.ui.settings.ScreenSaverFragment fragment);
}
