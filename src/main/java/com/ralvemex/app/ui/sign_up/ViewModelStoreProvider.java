/*
 * A no-argument function that, on each call, asks the wrapped producer for its owner, casts it to
 * ViewModelStoreOwner and returns that owner's ViewModelStore. A non-owner throws
 * ClassCastException, and a null store fails the check. The sign-up fragment chains it after
 * OwnerFragmentProvider.
 */
package com.ralvemex.app.ui.sign_up;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final Function0 ownerProvider;

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProvider.invoke()).getViewModelStore();
        Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProvider = ownerProducer;
    }
}
