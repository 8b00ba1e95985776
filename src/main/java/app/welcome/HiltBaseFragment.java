/*
 * Gives a fragment a Hilt component. FragmentComponentManager wraps the context returned by
 * getContext and the context used to inflate layouts, and the component itself is created lazily
 * on first use. Either onAttach overload builds the wrapped context and then calls inject. inject
 * casts the component to FragmentInjector and this fragment to WelcomeFragment, so a subclass must
 * be a WelcomeFragment. The injected flag allows only one injection.
 */
package app.welcome;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ralvemex.app.ui.welcome.WelcomeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

/** Hilt integration of Fragments with ComponentContext support. */
public abstract class HiltBaseFragment extends Fragment
        implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public HiltBaseFragment() {
        super();
    }

    public HiltBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            Context parentContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
            // contextReady is true only when the getContext fix flag is disabled, and getContext
            // checks it once the fragment has been detached.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContext = componentContext;
        // The check passes when no wrapper exists yet or when the wrapper's activity is the
        // activity now attaching. Attaching to a different activity throws.
        boolean badContext =
                fragmentContext == null
                        || FragmentComponentManager.findActivity(fragmentContext) == activity;
        Preconditions.checkArgument(
                badContext,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the component-aware wrapper as their context, so views created from
        // this inflater can reach the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // After detach, super.getContext is null. In that case null is returned, unless the fix
        // flag was disabled, in which case the old wrapper is kept and returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile read lets later calls skip the lock, and the second
        // check inside the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Ensures setup from onAttach is only done once since it can be called multiple times.
    public boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands Hilt's fragment factory the superclass default factory to fall back on.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so if injection throws it is not tried again on a
            // later attach.
            injected = true;
            ((FragmentInjector) this.generatedComponent()).inject(((WelcomeFragment) this));
        }
    }
}
