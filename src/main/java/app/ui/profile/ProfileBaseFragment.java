/*
 * Base fragment that gives the profile screen Hilt injection. On attach it wraps the host context
 * in a component context and injects the fragment once. Inflaters and view-model factories are
 * routed through the same component, and the component manager is built lazily and shared.
 * Injection casts this to ProfileFragment, so only that subclass can use it.
 */
package app.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ralvemex.app.ui.profile.ProfileFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class ProfileBaseFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Created once by initComponentContext and then reused by getContext and the attach check.
     */
    public ContextWrapper componentContext;
    /**
     * Read from the host context when the component context is created. When true, getContext
     * keeps returning the wrapper after detach.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injection so that the two onAttach overrides, or a later re-attach, inject only once.
     */
    public boolean injected = false;

    public ProfileBaseFragment() {
        super();
    }

    public ProfileBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so an injection that throws is not retried on a
            // later attach.
            injected = true;
            ((ProfileFragmentInjector) generatedComponent()).injectProfileFragment((ProfileFragment) this);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapperContext = componentContext ;
        // A fragment re-attached to a different activity would keep a wrapper bound to the old
        // one, so that case fails fast.
        Preconditions.checkState(
                wrapperContext  == null
                        || FragmentComponentManager.findActivity(wrapperContext ) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initComponentContext();
        injectIfNeeded();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectIfNeeded();
    }

    @CallSuper
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a context wrapper tied to this fragment, so view-level injection
        // can reach the fragment's component.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Both values are set together, and only on the first call; later calls keep them even
            // if the host context changes.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models requested by this fragment are created
        // through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager using double-checked locking.
    @Override
    @SuppressWarnings("GeneratedComponentAccessor")
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Returns null while detached unless the get-context fix is disabled.
    @Nullable
    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext ;
    }
}
