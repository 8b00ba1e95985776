/*
 * Fragment base that wraps its context for Hilt and injects once on attach. Both onAttach
 * overloads run initializeContext, which builds the wrapper only the first time, and then inject,
 * which passes this fragment, cast to CustomViewsFragment, to the component's ready callback; the
 * null check and the injected flag make the second call harmless. getContext and
 * onGetLayoutInflater hand out wrapped contexts so that callers and inflated views reach the
 * fragment's component. The component manager is created lazily under a lock.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class InjectableFragmentBase extends Fragment implements GeneratedComponentManager {
    /**
     * Built once in initializeContext and reused afterwards; onAttach compares its activity with
     * the one attaching.
     */
    public ContextWrapper fragmentContextWrapper;
    /**
     * True when the getContext fix is disabled; getContext then keeps returning the wrapper even
     * after the base context is gone.
     */
    public boolean hasParentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public final void initializeContext() {
        if (this.fragmentContextWrapper == null) {
            Context context = super.getContext();
            this.fragmentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.fragmentContextWrapper;
        // An existing wrapper must belong to the activity now attaching; otherwise it would point
        // at the old activity, so checkState throws.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater's context means views inflated for this fragment see the
        // fragment-level component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Double-checked under the lock, as in the activity base, so only one
        // FragmentComponentManager is created.
        return this.componentManager.generatedComponent();
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the callback; the cast requires this object to be a
            // CustomViewsFragment.
            this.injected = true;
            ((CustomViewsFragmentCallback) generatedComponent()).onCustomViewsFragmentReady((CustomViewsFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach while the fix is enabled, this returns null like
        // Fragment.getContext(); otherwise it returns the wrapper, creating it if needed.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        initializeContext();
        return this.fragmentContextWrapper;
    }
}
