package com.ralvemex.app.ui.target_ads;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import uc.g_2;

/** Supplies the activity's ViewModelStore to the lazily created view model. */
public final class GalleRixActivity$StoreProducer extends g_2 implements tc.a_2 {
    public final ComponentActivity $this_viewModels;

    public GalleRixActivity$StoreProducer(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    /**
     * ViewModelLazy calls this on first use, so the view model is kept in the activity's own
     * store.
     */
    @Override
    public Object a() {
        ViewModelStore viewModelStore = this.$this_viewModels.getViewModelStore();
        return viewModelStore;
    }

}
