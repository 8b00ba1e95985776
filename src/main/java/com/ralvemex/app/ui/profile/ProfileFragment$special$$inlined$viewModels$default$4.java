package com.ralvemex.app.ui.profile;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.i0_2;

import tc.a_2;

import uc.g_2;

import w.d_2;

public final class ProfileFragment$special$$inlined$viewModels$default$4 extends g_2 implements a_2 {
    public final a_2 ownerProducer;

    @Override
    public Object a() {
        // Returns the store of the owner from the producer, which must be an i0_2 or the cast
        // throws.
        h0_2 viewModelStore = ((i0_2) ownerProducer.a()).r();
        d_2.g(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ProfileFragment$special$$inlined$viewModels$default$4(a_2 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
