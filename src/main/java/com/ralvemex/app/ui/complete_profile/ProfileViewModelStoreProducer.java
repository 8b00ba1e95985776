/*
 * Supplies the ViewModelStore for the lazily created CompleteProfileViewModel. Each invoke calls
 * the owner producer, casts its result to ViewModelStoreOwner and returns that owner's store.
 * Paired with ProfileOwnerProducer, this is the fragment's own store.
 */
package com.ralvemex.app.ui.complete_profile;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public final Function0 ownerProducer;

    public ProfileViewModelStoreProducer(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public ViewModelStore invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerProducer.invoke();
        return owner.getViewModelStore();
    }
}
