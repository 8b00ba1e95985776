package com.ralvemex.app.ui.login;

import androidx.fragment.app.Fragment;

import tc.a_2;

import uc.g_2;

/**
 * Supplies the fragment itself as the view model's store owner. a() always returns the fragment
 * given here.
 */
public final class LoginFragment$b extends g_2 implements a_2 {
    public final Fragment fragment;

    @Override
    public Object a() {
        return fragment;
    }

    public LoginFragment$b(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
