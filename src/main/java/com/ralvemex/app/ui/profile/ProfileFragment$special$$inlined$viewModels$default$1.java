/*
 * Returns the fragment captured at construction each time it is invoked. ProfileFragment's
 * constructor passes it as the owner producer to the store lambda that backs LoginViewModel.
 */
package com.ralvemex.app.ui.profile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ProfileFragment$special$$inlined$viewModels$default$1 extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment;
    }

    public ProfileFragment$special$$inlined$viewModels$default$1(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
