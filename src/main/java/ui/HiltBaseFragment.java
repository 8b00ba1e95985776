package ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.n_2;
import androidx.lifecycle.f0_2;

import com.ralvemex.app.ui.group_selection.GroupSelectionFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

/**
 * injectIfNeeded casts this to GroupSelectionFragment, so attaching any other subclass throws
 * ClassCastException.
 */
public abstract class HiltBaseFragment extends n_2 implements gc.b_2 {

    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean contextFixEnabled;
    public boolean injected = false;

    public HiltBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public HiltBaseFragment() {
        super();
    }

    /**
     * Both attach overloads call this, and the flag keeps injection to a single run.
     */
    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((GroupSelectionInjector) i()).inject((GroupSelectionFragment) this);
        }
    }

    @Override
    public f0_2.b_2 m() {
        return ec.a_2.b(this, super.m());
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // The wrapper is built once from the first base context and reused by every later
            // call.
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.z(), this);
            contextFixEnabled = cc.a_2.a(super.z());
        }
    }

    @Override
    public Context z() {
        // This returns null only when there is no base context and contextFixEnabled is false.
        // Otherwise it returns the wrapper.
        if (super.z() == null && !contextFixEnabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void Z(Activity activity) {
        this.S = true;
        ContextWrapper wrapper = contextWrapper;
        // The check fails when the fragment is reattached to a different activity, because the
        // kept wrapper still wraps the first one.
        h2.m_2.c(
                wrapper == null || f_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void a0(Context context) {
        super.a0(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater h0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.h0(savedInstanceState);
        // View inflation goes through a fragment context wrapper rather than the plain inflater.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object i() {
        // This is double-checked locking. Because the field is volatile, other threads see a fully
        // built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.i();
    }
}
