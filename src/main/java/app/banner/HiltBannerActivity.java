/*
 * Base for the banner activity that hooks it into Hilt. Each constructor registers an
 * ActivityInjector; when the context becomes available, that injector calls generatedComponent and
 * triggers onReady once. The component manager is created lazily and kept for reuse, and the
 * default view-model factory is wrapped by Hilt's activity factory.
 */
package app.banner;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltBannerActivity extends BaseActivity
        implements GeneratedComponentManager {
    /**
     * Dedicated monitor that guards creation of componentManager.
     */
    public final Object lock = new Object();
    /**
     * ActivityInjector sets this flag on first injection to stop any repeat.
     */
    public boolean injected = false;

    /**
     * volatile, so the unlocked first null check sees a fully constructed manager that another
     * thread published.
     */
    public volatile ActivityComponentManager componentManager;

    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public HiltBannerActivity() {
        super();
        addOnContextAvailableListener(new ActivityInjector(this));
    }

    public HiltBannerActivity(int contentLayoutId) {
        super();
        addOnContextAvailableListener(new ActivityInjector(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass factory, which stays the fallback for view
        // models Hilt does not provide.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
