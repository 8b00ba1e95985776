package features.iota;

/**
 * Injector of CovidDetailsFragment, implemented by the fragment component.
 */
public interface FragmentInjector {
    void inject(com.ralvemex.app.ui.covid_view.CovidDetailsFragment fragment);
}
