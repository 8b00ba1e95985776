/*
 * AppCompatActivity base that creates its Hilt ActivityComponentManager lazily and injects once.
 * The constructor registers a context listener that calls injectIfNecessary, which fetches the
 * component and passes this activity, cast to BaseActivity, to onBaseActivityReady. Default
 * view-model creation is routed through Hilt as well.
 */
package app.base;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableActivityBase extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Together with the lock, volatile enables double-checked creation: only one manager is built
     * even if generatedComponent() is called from racing threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public InjectableActivityBase() {
        addOnContextAvailableListener(new InjectableActivityContextListener(this));
    }

    @Override
    public Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public void injectIfNecessary() {
        // The flag is set before the callback, so a re-entrant call does not inject twice; the
        // cast requires this object to be a BaseActivity.
        if (!this.injected) {
            this.injected = true;
            ((BaseActivityCallback) generatedComponent()).onBaseActivityReady((BaseActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory receives the superclass factory and is returned in its place.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
