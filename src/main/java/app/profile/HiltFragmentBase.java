package app.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.n_2;
import androidx.lifecycle.f0_2;

import app.hilt.components.ComponentHolder;
import app.hilt.flags.ContextHelper;
import app.hilt.lifecycle.ViewModelFactories;

import com.ralvemex.app.ui.complete_profile.CompleteProfileFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

/**
 * Base for the profile fragment that sets up Hilt injection and a wrapped fragment context.
 */
public abstract class HiltFragmentBase extends n_2 implements ComponentHolder {
   public boolean injected = false;
   public boolean useParentContext;
   public volatile f_2 componentManager;
   public ContextWrapper contextWrapper;
   public final Object componentLock = new Object();

   public final void initContextWrapper() {
      // Built only once. Later calls keep the first wrapper, so the fragment stays bound to its
      // first context.
      if(this.contextWrapper == null) {
         Context context = super.z();
         this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
         this.useParentContext = ContextHelper.isParentContext(super.z());
      }

   }

   @Override
   public void Z(Activity activity) {
      S = true;
      boolean sameActivity = true;
      // sameActivity is false only when an existing wrapper was built for a different activity.
      if(this.contextWrapper != null && f_2.b(this.contextWrapper) != activity) {
         sameActivity = false;
      }

      h2.m_2.c(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      this.injectFragment();
   }

   @Override
   public void a0(Context context) {
      super.a0(context);
      this.initContextWrapper();
      this.injectFragment();
   }

   @Override
   public LayoutInflater h0(Bundle savedInstanceState) {
      LayoutInflater inflater = super.h0(savedInstanceState);
      // Layouts inflate through a fragment context wrapper so inflated views get the fragment's
      // Hilt context.
      return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking on a volatile field, so only one component manager is created
      // across threads.
      if(this.componentManager == null) {
         synchronized(this.componentLock) {

            if(this.componentManager == null) {
               this.componentManager = new f_2(this);
            }
         }
      }

      return this.componentManager.i();
   }

   public void injectFragment() {
      // Both attach overloads call this; the flag keeps injection to a single run.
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
   public f0_2.b_2 m() {
      return ViewModelFactories.fragmentFactory(this, super.m());
   }

   @Override
   public Context z() {
      // Before attach this returns null unless useParentContext is set. Otherwise the wrapper is
      // built on demand.
      if(super.z() == null && !this.useParentContext) {
         return null;
      }
      this.initContextWrapper();
      return this.contextWrapper;
   }
}
