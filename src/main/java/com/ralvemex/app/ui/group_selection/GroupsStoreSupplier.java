/*
 * Resolves the ViewModelStore for the group view model by calling the owner function and casting
 * its result, so that result must implement ViewModelStoreOwner, as a Fragment does.
 */
package com.ralvemex.app.ui.group_selection;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class GroupsStoreSupplier extends Lambda implements Function0 {

    public final Function0 owner;

    @Override
    public Object invoke() {

        return ((ViewModelStoreOwner) owner.invoke()).getViewModelStore();
    }

    public GroupsStoreSupplier(Function0 owner) {
        super(0);

        this.owner = owner;
    }
}
