/*
 * Zero-argument Kotlin function that always returns the fragment given at construction;
 * LoginViewModelStoreProducer calls it to find whose ViewModelStore holds LoginViewModel.
 */
package com.ralvemex.app.ui.complete_profile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginOwnerProducer extends Lambda<Fragment> implements Function0<Fragment> {

    public final Fragment fragment;

    public LoginOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Fragment invoke() {
        return fragment;
    }
}
