/*
 * Hilt base for the add-device fragment that lazily creates its component, wraps the fragment
 * context and injects dependencies on attach. Both onAttach overloads call initContextWrapper
 * before injectOnce, so the wrapped context exists before injection. The injected flag limits
 * injection to once per instance.
 */
package app.ui.adddevice;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ralvemex.app.ui.add_device.AddDeviceFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class BaseInjectedFragment extends Fragment implements GeneratedComponentManager {
    public final Object componentLock = new Object();
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    /**
     * Holds the result of the get-context fix flag check; when true, getContext keeps returning
     * the wrapper even after the base context is gone.
     */
    public boolean contextWrapperReady;
    public boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Reattaching to a different activity fails this check with IllegalStateException;
        // reattaching to the same activity passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    public BaseInjectedFragment() {
        super();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflaters are built from the wrapped context, so inflated views see the fragment's Hilt
        // context rather than the plain one.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public Context getContext() {
        // Before attach, and with the fix flag not set, this returns null like a plain fragment.
        if (super.getContext() == null && !contextWrapperReady) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    public BaseInjectedFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void initContextWrapper() {
        // The wrapper is created only once and later attaches reuse it, which the
        // onAttach(Activity) check relies on.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectOnce() {
        if (!injected) {
            // The flag is set first so any later attach skips injection; the casts require this
            // instance to be an AddDeviceFragment.
            injected = true;
            ((AddDeviceInjector) generatedComponent()).inject(((AddDeviceFragment) this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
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
}
