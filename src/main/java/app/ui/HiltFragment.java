package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.n_2;
import androidx.lifecycle.f0_2;

import com.ralvemex.app.storage.StorageFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import h2.m_2;

public abstract class HiltFragment extends n_2 implements gc.b_2 {

    public ContextWrapper contextWrapper;
    public boolean allowsHiltContext;
    /**
     * volatile, so the double-checked read in i() never sees a half-built manager.
     */
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public HiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public HiltFragment() {
    }

    // Injects the fragment's members only once.
    public void inject() {
        if (!injected) {
            // The flag is set before the call, so a second attach or a re-entrant call does not
            // inject again.
            injected = true;
            ((StorageListener) i()).inject((StorageFragment) this);
        }
    }

    /**
     * Built once from the first base context. A later base context is not rewrapped, and
     * allowsHiltContext keeps its first value.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.z();
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
            allowsHiltContext = cc.a_2.a(super.z());
        }
    }

    @Override
    public Context z() {
        // Returns null only when the base value is null and allowsHiltContext is false.
        if (super.z() == null && !allowsHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void Z(Activity activity) {
        S = true;
        ContextWrapper wrapper = contextWrapper;
        m_2.c(
                wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        // Both attach overloads wrap first and then inject, in the same order.
        inject();
    }

    @Override
    public void a0(Context context) {
        super.a0(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater h0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.h0(savedInstanceState);
        // Builds a new wrapper on every call, around the inflater from the base class.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object i() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.i();
    }

    @Override
    public f0_2.b_2 m() {
        return ec.a_2.b(this, super.m());
    }
}
