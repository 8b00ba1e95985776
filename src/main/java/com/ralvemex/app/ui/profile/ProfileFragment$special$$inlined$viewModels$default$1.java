package com.ralvemex.app.ui.profile;

import androidx.fragment.app.n_2;

import tc.a_2;

import uc.g_2;

/**
 * Owner producer for the login view model; it returns the fragment it was built with.
 */
public final class ProfileFragment$special$$inlined$viewModels$default$1 extends g_2 implements a_2 {
    public final n_2 fragment;

    @Override
    public Object a() {
        return fragment;
    }

    public ProfileFragment$special$$inlined$viewModels$default$1(n_2 fragment) {
        super(0);
        this.fragment = fragment;
    }
}
