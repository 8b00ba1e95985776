/*
 * Kotlin Function0 that calls a stored producer, casts the result to ViewModelStoreOwner and
 * returns that owner's ViewModelStore, so the store is fetched only when the lazy view model first
 * needs it.
 */
package com.ralvemex.app.ui.add_device;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class AddDeviceFragment$c extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public AddDeviceFragment$c(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override // tc.a_2
    public final Object invoke() {
        // A producer result that is not a ViewModelStoreOwner fails here with ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
