/*
 * Kotlin Function0 whose invoke returns the fragment given to its constructor; AddDeviceFragment
 * uses it as the owner producer for its view-model store.
 */
package com.ralvemex.app.ui.add_device;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AddDeviceFragment$b extends Lambda implements Function0 {
    public final Fragment fragment;

    public AddDeviceFragment$b(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // tc.a_2
    public final Object invoke() {
        return fragment;
    }
}
