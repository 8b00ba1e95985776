package settingsbase;

import app.base.InjectableFragmentBase;

/**
 * Hilt base of DisplayFragment: the fragment part of the component, injected once through its
 * injector.
 */
public abstract class BaseListFragment extends InjectableFragmentBase {

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((features.rho.SecondFragmentInjector) generatedComponent()).inject((com.ralvemex.app.ui.settings.DisplayFragment) this);
        }
    }
}
