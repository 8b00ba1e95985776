/*
 * Hilt base for the sign-up fragment, which wraps the host context in a component context and
 * injects the fragment when it attaches. Both onAttach overloads first build the wrapper and then
 * call inject, which runs the generated SignUpFragmentInjector a single time. getContext and
 * onGetLayoutInflater both hand out wrapped contexts, so lookups and inflated views resolve
 * against the Hilt components.
 */
package app.ui.signup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.auth.AuthFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import com.ralvemex.app.ui.sign_up.SignUpFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class SignUpFragmentBase extends AuthFragment {
    /**
     * Created on first need and kept until the fragment is discarded; getContext returns this
     * instead of the raw host context.
     */
    public ContextWrapper componentContext3;
    /**
     * Holds the result of isFragmentGetContextFixDisabled; when true, getContext keeps returning
     * the wrapper even after the host context has become null.
     */
    public boolean contextInitialized;
    public boolean injected5 = false;

    // Wraps the host context once so the Hilt components can be resolved from it.
    private void initContextWrapper() {
        if (componentContext3 == null) {
            Context context = super.getContext();
            componentContext3 = FragmentComponentManager.createContextWrapper(context, this);
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The default inflater is rewrapped so that views inflated by this fragment receive the
        // component context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void inject() {
        // This guard limits injection to one run per instance, even when both onAttach overloads
        // execute for a single attach.
        if (!injected5) {
            injected5 = true;
            ((SignUpFragmentInjector) generatedComponent()).inject( (SignUpFragment)this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext3;
        // A second attach from a different activity than the one inside the existing wrapper fails
        // the check with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initContextWrapper();
        return componentContext3;
    }
}
