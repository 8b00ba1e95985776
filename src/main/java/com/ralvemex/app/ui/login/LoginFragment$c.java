package com.ralvemex.app.ui.login;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import tc.a_2;

import uc.g_2;

/**
 * Asks the provider for its owner and returns the ViewModelStore that r() gives. The provider must
 * return a ViewModelStoreOwner, or the cast throws ClassCastException.
 */
public final class LoginFragment$c extends g_2 implements a_2 {
    public final a_2 fragmentProvider;

    @Override
    public Object a() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) fragmentProvider.a()).r();
        return viewModelStore;
    }

    public LoginFragment$c(a_2 fragmentProvider) {
        super(0);
        this.fragmentProvider = fragmentProvider;
    }
}
