/*
 * Registers a context-available listener when constructed and injects dependencies through the
 * generated component at most once per instance, guarded by injected3.
 */
package app.base;

import com.ralvemex.app.HomeActivity;

public abstract class HomeActivityBase extends BaseActivity {

    public boolean injected3 = false;

    public HomeActivityBase() {
        addOnContextAvailableListener(new InjectableServiceContextListener(this));
    }

    @Override
    public void injectIfNecessary() {
        if (!injected3) {
            injected3 = true;
            ((ActivityInjector) generatedComponent()).injectActivity(((HomeActivity) this));
        }
    }

}
