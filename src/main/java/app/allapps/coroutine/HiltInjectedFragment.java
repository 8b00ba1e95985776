/*
 * Base fragment that brings Hilt dependency injection to AllAppsFragment. On attach it wraps the
 * host context and then injects once through a component created on first use. getContext and
 * onGetLayoutInflater hand out the wrapped context, so inflated views see the fragment's
 * component, and the default view-model factory is replaced with Hilt's. Both onAttach overloads
 * create the wrapper before injecting.
 */
package app.allapps.coroutine;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ralvemex.app.ui.all_apps.AllAppsFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class HiltInjectedFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Created on first use by double-checked locking in generatedComponent. It is volatile so that
     * other threads see a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public boolean parentContextInjected;
    /**
     * Guards inject, because both onAttach overloads can run for a single attach and injection
     * must happen once.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;

    public HiltInjectedFragment() {}

    public HiltInjectedFragment(int i) {
        super(i);
    }

    public void inject() {
        if (injected) {
            return;
        }
        injected = true;
        ((FragmentInjector) generatedComponent()).inject((AllAppsFragment) this);
    }

    public final void initContextWrapper() {
        // Built once. Later calls keep the first wrapper, which onAttach(Activity) checks against
        // the new activity.
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Holds the Hilt flag that getContext reads to decide whether a detached fragment
            // returns null.
            parentContextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context so that layouts inflated for this fragment resolve against
        // its component.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(parentInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = this.contextWrapper;

        // A wrapper created earlier must belong to the same activity this fragment is attached to now
        Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContextWrapper();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // Wraps the inherited factory with Hilt's, so view models from the default provider can
        // receive injected dependencies.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
    }

    @Override
    public Context getContext() {
        // Returns null only while detached with the flag unset. Otherwise it returns the wrapper,
        // creating it if needed.
        if (super.getContext() == null && !parentContextInjected) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }
}
