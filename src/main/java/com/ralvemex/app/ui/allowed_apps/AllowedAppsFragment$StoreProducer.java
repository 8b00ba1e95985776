/*
 * A no-argument Kotlin function object that asks the owner producer for its owner and returns that
 * owner's ViewModelStore.
 */
package com.ralvemex.app.ui.allowed_apps;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AllowedAppsFragment$StoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public AllowedAppsFragment$StoreProducer(Function0<?> ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    public final Function0<?> ownerProducer;

    @Override
    public ViewModelStore invoke() {
        // The producer must return a ViewModelStoreOwner such as a Fragment, or the cast throws
        // ClassCastException.
        ViewModelStore store = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }
}
