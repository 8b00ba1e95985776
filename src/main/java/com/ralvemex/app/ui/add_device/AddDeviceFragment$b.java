package com.ralvemex.app.ui.add_device;

import androidx.fragment.app.Fragment;

import tc.a_2;

import uc.g_2;

/**
 * Returns the fragment it was given; used as the ViewModelStore owner.
 */
public final class AddDeviceFragment$b extends g_2 implements a_2 {
    public final Fragment fragment;

    public AddDeviceFragment$b(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // tc.a_2
    public final Object a() {
        return fragment;
    }
}
