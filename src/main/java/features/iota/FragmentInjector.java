package features.iota;

import com.ralvemex.app.ui.covid_view.CovidDetailsFragment;

/**
 * Injector of CovidDetailsFragment, implemented by the fragment component.
 */
public interface FragmentInjector {
    void inject(CovidDetailsFragment covidDetailsFragment);
}
