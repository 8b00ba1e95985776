package covid;

import app.base.InjectableFragmentBase;

/**
 * Hilt base of CovidDetailsFragment: the fragment part of the component, injected once through its
 * injector.
 */
public abstract class Hilt_CovidDetailsFragment extends InjectableFragmentBase {

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((features.iota.FragmentInjector) generatedComponent()).inject((com.ralvemex.app.ui.covid_view.CovidDetailsFragment) this);
        }
    }
}
