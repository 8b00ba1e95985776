/*
 * Zero-argument function returning the fragment it was given, so ViewModelStoreSupplier can read
 * that fragment's ViewModelStore.
 */
package com.ralvemex.app.ui.welcome;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerSupplier extends Lambda implements Function0 {
   public final Fragment fragment;

   public FragmentOwnerSupplier(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      return this.fragment;
   }
}
