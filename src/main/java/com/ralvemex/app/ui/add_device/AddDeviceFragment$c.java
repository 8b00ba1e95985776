package com.ralvemex.app.ui.add_device;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import tc.a_2;

import uc.g_2;

import w.d_2;

/**
 * Returns the ViewModelStore of whatever ownerProducer supplies. That object must implement
 * ViewModelStoreOwner, or the cast fails.
 */
public final class AddDeviceFragment$c extends g_2 implements a_2 {
    public final a_2 ownerProducer;

    public AddDeviceFragment$c(a_2 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override // tc.a_2
    public final Object a() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.a()).getViewModelStore();
        d_2.g(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
