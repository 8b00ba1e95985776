package app.allapps.coroutine;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.n_2;
import androidx.lifecycle.f0_2;

import com.ralvemex.app.ui.all_apps.AllAppsFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import h2.m_2;

/**
 * The cast in inject() means every subclass must be an AllAppsFragment, or injection throws
 * ClassCastException.
 */
public abstract class HiltInjectedFragment extends n_2 implements gc.b_2 {
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;

    public boolean parentContextInjected;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;

    public HiltInjectedFragment() {}

    public HiltInjectedFragment(int i) {
        super(i);
    }

    /**
     * The injected flag makes injection run once, even though both a0 and Z call this method.
     */
    public void inject() {
        if (injected) {
            return;
        }
        injected = true;
        ((FragmentInjector) i()).inject((AllAppsFragment) this);
    }

    /**
     * The wrapper is built only once, and parentContextInjected is recorded from the parent
     * context at the same moment.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.z(), this);
            parentContextInjected = cc.a_2.a(super.z());
        }
    }

    @Override
    public void a0(Context context) {
        super.a0(context);
        // Wrapper first, then injection. Both return early on later calls, so repeated attaches do
        // not redo them.
        initContextWrapper();
        inject();
    }

    @Override
    public final Object i() {
        // Double-checked locking. Because componentManager is volatile, a thread reading it
        // outside the lock never sees a half-built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }

        return componentManager.i();
    }

    @Override
    public LayoutInflater h0(Bundle savedInstanceState) {
        LayoutInflater parentInflater = super.h0(savedInstanceState);
        // A fresh wrapper around the parent inflater is made on every call, and nothing is cached.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(parentInflater, this));
    }

    @Override
    public void Z(Activity activity) {
        S = true;

        ContextWrapper contextWrapper = this.contextWrapper;

        // A wrapper created earlier must belong to the same activity this fragment is attached to now
        m_2.c(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContextWrapper();
        inject();
    }

    @Override
    public f0_2.b_2 m() {
        f0_2.b_2 defaultFactory = super.m();
        return ec.a_2.b(this, defaultFactory);
    }

    @Override
    public Context z() {
        // Before attach this returns null unless the parent context was injected. Otherwise
        // callers always get the wrapper, never the raw context.
        if (super.z() == null && !parentContextInjected) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }
}
