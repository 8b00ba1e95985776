/*
 * Adds component injection to AuthFragment: both onAttach overloads build a wrapped component
 * context from the fragment's base context and then inject through generatedComponent() cast to
 * LoginFragmentInjector. getContext and onGetLayoutInflater hand out that wrapper instead of the
 * raw context, so inflated views see it too. The wrapper and the contextChecked2 flag are filled
 * together on first need, and injected4 limits injection to one run per instance.
 */
package loginui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.auth.AuthFragment;

import com.ralvemex.app.ui.login.LoginFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

/**
 * Base class for Fragments that require injection.
 */
public abstract class HiltFragment extends AuthFragment {
  public boolean injected4 = false;

  private void initComponentContext() {
    // Built only once, so later attaches reuse the existing wrapper; onAttach(Activity) therefore
    // checks it belongs to the same activity first.
    if (componentContext2 == null) {
      Context context = super.getContext();
      componentContext2 = FragmentComponentManager.createContextWrapper(context, this);
      contextChecked2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater =  super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @Override
  public void inject() {
    // Both onAttach overloads call this, so the flag stops a second injection on reattach.
    if (!injected4) {
      injected4 = true;
      ((LoginFragmentInjector) generatedComponent()).injectLoginFragment((LoginFragment)this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // A Hilt fragment must not be attached again to a different activity.
    ContextWrapper contextWrapper = componentContext2;
    Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    initComponentContext();
    inject();
  }

  public ContextWrapper componentContext2;
  public boolean contextChecked2;

  @Override
  public Context getContext() {
    // With no base context, null is returned rather than a wrapper unless contextChecked2 recorded
    // the fix flag as disabled.
    if (super.getContext() == null && !contextChecked2) {
      return null;
    }
    initComponentContext();
    return componentContext2;
  }
}
