/*
 * A no-argument function that returns the fragment given to its constructor; AboutFragment passes
 * it to ViewModelStoreProvider, so the fragment supplies its own ViewModelStore.
 */
package com.ralvemex.app.ui.settings;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment;
    }

    public FragmentProvider(Fragment fragment) {
        // The 0 passed to Lambda is the function's arity, matching Function0.
        super(0);
        this.fragment = fragment;
    }

}
