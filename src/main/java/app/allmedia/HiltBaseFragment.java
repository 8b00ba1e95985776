package app.allmedia;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.n_2;
import androidx.lifecycle.f0_2;

import checks.Preconditions;

import components.GeneratedComponentHolder;

import contexthelper.ContextHelper;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import viewmodels.ViewModelFactories;

/**
 * Gives AllMediaFragment a Hilt component: it wraps the context, creates the component manager
 * lazily and injects exactly once on attach.
 */
public abstract class HiltBaseFragment extends n_2 implements GeneratedComponentHolder {

    public ContextWrapper contextWrapper;
    public boolean contextInitialized;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.z();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            // The flag is read once, when the wrapper is created; z() uses it to decide whether to
            // return the wrapper after the base context is gone.
            contextInitialized = ContextHelper.isContextFixDisabled(super.z());
        }
    }

    @Override
    public void Z(Activity activity) {
        this.S = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // A fragment reattached to a different activity would keep a wrapper bound to the old one;
        // this check fails fast instead.
        Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater h0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.h0(savedInstanceState);
        // Inflaters handed to the fragment are wrapped so that inflated views can reach the
        // fragment's component.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object i() {
        // Double-checked locking; componentManager is volatile, so other threads see the manager
        // only once it is fully constructed.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.i();
    }

    public void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so a second attach call skips injection. The cast
            // means only AllMediaFragment can extend this base.
            injected = true;
            ((FragmentInjector) i()).inject((AllMediaFragment) this);
        }
    }

    @Override
    public void a0(final Context context) {
        super.a0(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public f0_2.b_2 m() {
        return ViewModelFactories.getFragmentFactory(this, super.m());
    }

    @Override
    public Context z() {
        // Returns null only when there is no base context and the flag is off; otherwise it
        // returns the wrapper, creating it first if needed.
        if (super.z() == null && !contextInitialized) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
}
