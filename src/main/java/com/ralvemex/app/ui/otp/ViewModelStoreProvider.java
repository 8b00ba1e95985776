/*
 * Resolves a ViewModelStore lazily. On each invoke it asks the owner producer for its owner and
 * returns that owner's store.
 */
package com.ralvemex.app.ui.otp;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 $ownerProducer;

    @Override
    public final ViewModelStore invoke() {
        // The producer's result must be a ViewModelStoreOwner, or the cast throws. A null store
        // fails the check below.
        ViewModelStore store = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue( store, "ownerProducer().viewModelStore" );
        return store;
    }

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super( 0 );
        this.$ownerProducer = ownerProducer;
    }
}
