/*
 * Each invoke calls ownerProducer afresh and returns that owner's ViewModelStore. ProfileFragment
 * passes this lambda to createViewModelLazy, so ProfileViewModel lives in the store of the
 * fragment that the paired lambda returns.
 */
package com.ralvemex.app.ui.profile;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileFragment$special$$inlined$viewModels$default$4 extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    @Override
    public Object invoke() {
        // The produced object must be a ViewModelStoreOwner, or the cast throws
        // ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        // A null store fails here with the given message instead of reaching the lazy.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ProfileFragment$special$$inlined$viewModels$default$4(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
