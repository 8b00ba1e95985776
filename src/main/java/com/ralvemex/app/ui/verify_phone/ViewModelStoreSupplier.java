/*
 * Zero-argument function that asks another supplier for a ViewModelStoreOwner and returns that
 * owner's ViewModelStore, which the view-model lazy keeps its instance in.
 */
package com.ralvemex.app.ui.verify_phone;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
   public final Function0 ownerSupplier;

   public ViewModelStoreSupplier(Function0 ownerSupplier) {
      super(0);
      this.ownerSupplier = ownerSupplier;
   }

   @Override
   public Object invoke() {
      // The owner is fetched again on every call; a result that is not a ViewModelStoreOwner makes
      // the cast throw ClassCastException.
      ViewModelStore store = ((ViewModelStoreOwner)this.ownerSupplier.invoke()).getViewModelStore();
      Intrinsics.checkExpressionValueIsNotNull(store, "ownerProducer().viewModelStore");
      return store;
   }
}
