/*
 * Returns the fragment it was built with. It serves as the owner producer that
 * ViewModelStoreProvider calls to scope a ViewModel to that fragment.
 */
package com.ralvemex.app.ui.otp;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    @Override
    public final Fragment invoke() {
        return this.$this_viewModels;
    }

    public FragmentProvider(Fragment fragment) {
        super( 0 );
        this.$this_viewModels = fragment;
    }
}
