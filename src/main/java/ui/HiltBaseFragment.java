/*
 * Hilt base fragment that lazily creates a FragmentComponentManager, wraps the host context so
 * that lookups and layout inflation go through the component, and injects the fragment once it is
 * attached. Both onAttach overloads build the context wrapper before injecting. injectIfNeeded
 * casts the component to GroupSelectionInjector and this to GroupSelectionFragment, so any other
 * subclass fails that cast. getContext hands out the wrapper rather than the raw host context.
 */
package ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ralvemex.app.ui.group_selection.GroupSelectionFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager {

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean contextFixEnabled;
    /**
     * The flag is set before inject runs, so a later attach never injects again, even if that
     * first inject threw.
     */
    public boolean injected = false;

    public HiltBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public HiltBaseFragment() {
        super();
    }

    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((GroupSelectionInjector) generatedComponent()).inject((GroupSelectionFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the host context once, together with the wrapper, and decides
            // whether getContext may still return the wrapper after the host context is gone.
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // When there is no host context, null is returned unless the flag is set; when the flag is
        // set, the wrapper is returned instead.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A fragment reattached to a different activity would still hold a wrapper bound to the
        // old one; the check throws in that case rather than reuse a stale component context.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater gives views inflated for this fragment the component-aware
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field lets the unlocked read skip the lock once a
        // manager exists, and the check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
