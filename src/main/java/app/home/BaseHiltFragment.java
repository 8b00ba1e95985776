/*
 * A fragment base that hands Hilt a wrapped context, builds the component manager lazily and
 * injects the fragment once. Attaching calls initComponentContext and then injectIfNeeded, which
 * calls generatedComponent. That first call creates the FragmentComponentManager and applies it to
 * this fragment as a HomeFragment. The wrapped context is what getContext returns and what the
 * layout inflater uses, so inflated views resolve through the component. View models get their
 * factory from Hilt's fragment factories, which wrap the default one.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

import com.ralvemex.app.ui.home.HomeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    /**
     * Volatile so that a thread that skips the lock in generatedComponent still sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    /**
     * Read from the platform flag when the context wrapper is first built, and used in getContext
     * to decide whether to return null before attach.
     */
    public boolean disableGetContext;
    /**
     * Set before injection runs, so a second attach (both onAttach overloads, or a re-attach) does
     * not inject again.
     */
    public boolean injected = false;

    public BaseHiltFragment() {
    }

    public BaseHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Builds the wrapper only on the first call. Later calls keep the first wrapper and the first
     * flag value, even if the base context has changed.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A second attach is allowed only when the existing wrapper resolves to this same
        // activity. A different activity throws IllegalStateException before any injection.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );

        initComponentContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context lets views inflated for this fragment reach the
        // fragment's component.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily created once, guarded by double-checked locking
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Requires this instance to be a HomeFragment and its component to implement FragmentConsumer.
     * Otherwise the casts throw ClassCastException.
     */
    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            FragmentConsumer fragmentComponentManager = (FragmentConsumer) generatedComponent();
            fragmentComponentManager.apply((HomeFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Before attach the base context is null. Unless the fix flag is disabled, null is
        // returned instead of building a wrapper around it.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
