/*
 * Kotlin function object that returns the fragment it was built with; LoginFragment uses it as the
 * owner that holds its view model.
 */
package com.ralvemex.app.ui.login;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginFragment$b extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment;
    }

    public LoginFragment$b(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
