/*
 * Returns the given fragment as the owner for a lazily created view model, and GroupsStoreSupplier
 * calls it to reach that fragment's ViewModelStore.
 */
package com.ralvemex.app.ui.group_selection;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class GroupsOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return (Object) this.fragment;
    }

    public GroupsOwnerProvider(Fragment fragment) {
        super(0);

        this.fragment = fragment;
    }
}
