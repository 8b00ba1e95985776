/*
 * Base fragment that wires Hilt injection in by hand. It lazily creates a
 * FragmentComponentManager, wraps the host context so injected objects see a Hilt-aware context,
 * and injects members on attach. Both onAttach overloads call ensureContextWrapper before inject,
 * so the wrapper exists before the component is used. inject casts the fragment to StorageFragment
 * and the component to StorageListener, so both types must match at runtime.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ralvemex.app.storage.StorageFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {

    public ContextWrapper contextWrapper;
    public boolean allowsHiltContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards the one-time creation of componentManager in generatedComponent.
     */
    public final Object lock = new Object();
    public boolean injected = false;

    public HiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public HiltFragment() {
    }

    // Injects the fragment's members only once.
    public void inject() {
        // The flag is set before the call, so later attach callbacks skip injection even if this
        // call threw.
        if (!injected) {
            injected = true;
            ((StorageListener) generatedComponent()).inject((StorageFragment) this);
        }
    }

    /**
     * Builds the wrapper once from the real host context; allowsHiltContext stores the result of
     * the context-fix check, which getContext reads.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            allowsHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // When the fragment is detached, null is returned unless the flag is set; otherwise the
        // cached wrapper is returned and built on first use.
        if (super.getContext() == null && !allowsHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Rejects attaching to a different activity once a wrapper exists, because the cached
        // wrapper would still point to the old one.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater so views inflated for this fragment receive the Hilt fragment
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes the unlocked read see a fully built
        // manager, and the second check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt supply ViewModel factories and falls back to the fragment's default factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
