package settingsbase;

import app.base.InjectableFragmentBase;

/**
 * Hilt base of AboutFragment: the fragment part of the component, injected once through its
 * injector.
 */
public abstract class BaseFragment extends InjectableFragmentBase {

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((features.rho.FragmentInjector) generatedComponent()).inject((com.ralvemex.app.ui.settings.AboutFragment) this);
        }
    }
}
