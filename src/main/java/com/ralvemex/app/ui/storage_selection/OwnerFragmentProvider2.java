/*
 * Returns, on every invoke, the fragment given to the constructor; StorageSelectionFragment pairs
 * it with ViewModelStoreProvider2 for AllMediaViewModel.
 */
package com.ralvemex.app.ui.storage_selection;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerFragmentProvider2 extends Lambda implements Function0 {

    public final Fragment owner;

    @Override
    public Object invoke() {
        return this.owner;
    }

    public OwnerFragmentProvider2(Fragment fragment) {
        super(0);
        this.owner = fragment;
    }
}
