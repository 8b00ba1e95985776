/*
 * Base fragment that wires Hilt injection into AllowedAppsFragment. On attach it wraps the host
 * context in a component-aware ContextWrapper and checks that the host activity has not changed.
 * It then injects once through a lazily built FragmentComponentManager. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so inflated views and lookups see the fragment's
 * component, and the default view-model factory is routed through Hilt's factory. Both onAttach
 * overloads call inject, and the injected flag makes the second call do nothing.
 */
package allowedapps;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ralvemex.app.ui.allowed_apps.AllowedAppsFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Created once by initComponentContext and kept for the life of the instance; it stays null
     * until the first attach or the first getContext call that builds it.
     */
    public ContextWrapper contextWrapper;
    /**
     * Holds the result of isFragmentGetContextFixDisabled. When it is true, getContext keeps
     * returning the wrapper even after the framework context is gone.
     */
    public boolean contextChecked;
    /**
     * volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initComponentContext() {
        // Only the first call builds the wrapper. Later calls keep it even if the base context
        // changes, which is why onAttach(Activity) checks the activity.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean sameActivity = true;
        // An existing wrapper must belong to the same activity being attached. Re-attaching to a
        // different activity fails the checkState below with IllegalStateException.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is wrapped again, so views inflated by this fragment get a context tied to
        // its component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the second read inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public InjectableFragment() {
    }

    public InjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public void inject() {
        // Both onAttach overloads call inject, so the flag limits injection to the first call.
        if (this.injected) {
            return;
        }
        // The flag is set before injecting. The cast below means a subclass other than
        // AllowedAppsFragment fails with ClassCastException.
        this.injected = true;
        ((AllowedAppsInjector) generatedComponent()).injectFragment((AllowedAppsFragment) this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models are created through Hilt's fragment factory, with the framework default
        // factory passed in as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Before attach, and with the fix flag off, null is returned just as for an unattached
        // fragment.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        initComponentContext();
        return this.contextWrapper;
    }
}
