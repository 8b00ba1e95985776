package app.ui.auth;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * inject casts this to AuthFragment, so any other subclass fails with ClassCastException on
 * attach.
 */
public abstract class HiltFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean contextChecked;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();


    /**
     * Builds the wrapper only once; later calls change nothing, and contextChecked keeps its first
     * value. It needs super.getContext() to be non-null, which holds only after super.onAttach.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** Returns the context wrapped for component injection. */
    @Override
    public Context getContext() {
        // Returns null before the first attach. Once the wrapper exists with contextChecked true,
        // the stored wrapper is returned even after detach.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /** Creates a new instance with the given layout. */
    public HiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /** Create a new instance with no layout associated. */
    public HiltFragment() {
        super();
    }

    // Lazily creates the component manager, guarded by double-checked locking.
    @Override
    public final Object generatedComponent() {
        // volatile is required here: without it, another thread could see a partly built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public boolean injected = false;

    /**
     * Injects the {@code Fragment}, if not injected already.
     */
    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a re-entrant call cannot inject twice. If
            // injection throws, it is not retried.
            injected = true;
            ((AuthFragmentComponent) generatedComponent()).inject((AuthFragment) this);
        }
    }

    // Fragment lifecycle

    /**
     * Called when this fragment is attached to the given {@code context}; injects this fragment.
     */
    @Override
    public void onAttach(Context context) {
        // super.onAttach must come first so super.getContext() is available when the wrapper is
        // built.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * Called when this fragment is attached to the given {@code activity}; injects this fragment.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // The wrapper from the first attach is never rebuilt, so attaching to a different activity
        // would leave it pointing at the old one.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }

    // Fragment overrides.

    /**
     * Returns a {@code LayoutInflater} for a context that wraps the inflater of the superclass.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapped on every call, so views inflated by this fragment receive the component context.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
