/*
 * Supplies a ViewModelStore each time it is invoked, by calling the wrapped function, casting its
 * result to ViewModelStoreOwner and asking for that owner's store. Nothing is cached, so each call
 * asks the owner again.
 */
package com.ralvemex.app.ui.settings;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 provider;

    @Override
    public Object invoke() {
        // The cast throws ClassCastException if the wrapped function returns something that is not
        // a ViewModelStoreOwner.
        ViewModelStore $this$viewModelStore$iv = ((ViewModelStoreOwner) provider.invoke()).getViewModelStore();
        // Throws with the given message if the owner returns a null store, instead of handing null
        // to the lazy delegate.
        Intrinsics.checkExpressionValueIsNotNull($this$viewModelStore$iv, "ownerProducer().viewModelStore");
        return $this$viewModelStore$iv;
    }

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.provider = ownerProducer;
    }

}
