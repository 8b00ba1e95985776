/*
 * Kotlin function object that turns an owner producer into a ViewModelStore supplier. Each invoke
 * calls the producer and returns the store of the owner it gives.
 */
package com.ralvemex.app.ui.login;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginFragment$c extends Lambda implements Function0 {
    public final Function0 fragmentProvider;

    @Override
    public Object invoke() {
        // A producer whose result is not a ViewModelStoreOwner makes this cast throw
        // ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) fragmentProvider.invoke()).getViewModelStore();
        return viewModelStore;
    }

    public LoginFragment$c(Function0 fragmentProvider) {
        super(0);
        this.fragmentProvider = fragmentProvider;
    }
}
