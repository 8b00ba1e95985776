/*
 * Yields, on every invoke, the ViewModelStore of the owner its producer returns; a producer result
 * that is not a ViewModelStoreOwner throws ClassCastException. StorageSelectionFragment pairs it
 * with OwnerFragmentProvider2 to locate the store for AllMediaViewModel.
 */
package com.ralvemex.app.ui.storage_selection;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider2 extends Lambda implements Function0 {

    public final Function0 ownerProvider;

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProvider.invoke()).getViewModelStore();
        Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider2(Function0 ownerProducer) {
        super(0);
        this.ownerProvider = ownerProducer;
    }
}
