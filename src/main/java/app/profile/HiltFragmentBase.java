/*
 * Hilt base for CompleteProfileFragment. On attach it wraps the host context, then injects
 * dependencies once through a lazily built fragment component. Layout inflation, getContext and
 * view-model creation are all routed through that wrapper and component.
 */
package app.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import com.ralvemex.app.ui.complete_profile.CompleteProfileFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager {
   public boolean injected = false;
   public boolean useParentContext;
   public volatile FragmentComponentManager componentManager;
   public ContextWrapper contextWrapper;
   public final Object componentLock = new Object();

   /**
    * Creates the wrapper only once. useParentContext is read from the Hilt flag on the same host
    * context and later decides whether getContext may go on when the fragment has no context.
    */
   public final void initContextWrapper() {
      if(this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         this.useParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity = true;
      // A wrapper from an earlier attach must belong to the same activity; a retained fragment
      // reattached to a new activity fails checkState with an IllegalStateException.
      if(this.contextWrapper != null && FragmentComponentManager.findActivity(this.contextWrapper) != activity) {
         sameActivity = false;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      this.injectFragment();
   }

   @Override
   public void onAttach(Context context) {
      // When a host activity exists, Fragment.onAttach(Context) also calls onAttach(Activity), so
      // both overrides can run in one attach. The injected flag keeps injection to a single pass.
      super.onAttach(context);
      this.initContextWrapper();
      this.injectFragment();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   /**
    * Double-checked locking on the volatile field builds one FragmentComponentManager even if
    * several threads call this at once.
    */
   @Override
   public final Object generatedComponent() {
      if(this.componentManager == null) {
         synchronized(this.componentLock) {

            if(this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   public void injectFragment() {
      // The flag is set before injecting, so a re-entrant call does not inject a second time.
      if(!this.injected) {
         this.injected = true;
         ((FragmentInjector)this.generatedComponent()).injectFragment((CompleteProfileFragment)this);
      }

   }

   public HiltFragmentBase() {
   }

   public HiltFragmentBase(int contentLayoutId) {
      super(contentLayoutId);
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public Context getContext() {
      if(super.getContext() == null && !this.useParentContext) {
         return null;
      }
      this.initContextWrapper();
      return this.contextWrapper;
   }
}
