/*
 * A no-argument Kotlin function that returns the fragment it was built with;
 * StorageSelectionFragment uses it to locate its own view-model store.
 */
package com.ralvemex.app.ui.storage_selection;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerFragmentProvider extends Lambda implements Function0 {

    public final Fragment owner;

    @Override
    public Object invoke() {
        return this.owner;
    }

    public OwnerFragmentProvider(Fragment fragment) {
        super(0);
        this.owner = fragment;
    }
}
