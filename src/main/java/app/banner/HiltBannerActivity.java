package app.banner;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;
import app.component.GeneratedComponentProvider;
import app.viewmodel.HiltViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltBannerActivity extends BaseActivity
        implements GeneratedComponentProvider {
    public final Object lock = new Object();
    public boolean injected = false;

    /**
     * volatile makes the unlocked null check see a fully built manager.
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
        // Both constructors register the injector, so injection runs whichever one a subclass
        // calls.
        addOnContextAvailableListener(new ActivityInjector(this));
    }

    public HiltBannerActivity(int contentLayoutId) {
        super(contentLayoutId);
        addOnContextAvailableListener(new ActivityInjector(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed in so Hilt can fall back to it.
        return HiltViewModelFactories.createHiltViewModelFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
