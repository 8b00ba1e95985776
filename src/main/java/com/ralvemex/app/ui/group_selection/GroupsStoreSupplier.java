package com.ralvemex.app.ui.group_selection;

import androidx.lifecycle.ViewModelStoreOwner;

import tc.a_2;

import uc.g_2;

/**
 * Reads the ViewModelStore of whatever its owner returns, which must be a ViewModelStoreOwner.
 */
public final class GroupsStoreSupplier extends g_2 implements a_2 {

    public final a_2 owner;

    @Override
    public Object a() {

        return ((ViewModelStoreOwner) owner.a()).getViewModelStore();
    }

    public GroupsStoreSupplier(a_2 owner) {
        super(0);

        this.owner = owner;
    }
}
