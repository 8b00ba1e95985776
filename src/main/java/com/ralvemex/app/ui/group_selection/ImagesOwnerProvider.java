package com.ralvemex.app.ui.group_selection;

import androidx.fragment.app.Fragment;

import tc.a_2;

import uc.g_2;

/**
 * Returns the fragment given at construction, for ImagesStoreSupplier.
 */
public final class ImagesOwnerProvider extends g_2 implements a_2 {
    public final Fragment fragment;

    @Override
    public Object a() {
        return (Object) this.fragment;
    }

    public ImagesOwnerProvider(Fragment fragment) {
        super(0);

        this.fragment = fragment;
    }
}
