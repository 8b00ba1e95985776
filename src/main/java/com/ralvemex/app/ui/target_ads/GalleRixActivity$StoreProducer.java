/*
 * Pairs with the factory producer: ViewModelLazy calls this zero-argument function to get the
 * ViewModelStore that caches the view model, and it reads that store from the captured activity at
 * call time.
 */
package com.ralvemex.app.ui.target_ads;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Lambda;

/** Supplies the activity's ViewModelStore to the lazily created view model. */
public final class GalleRixActivity$StoreProducer extends Lambda implements kotlin.jvm.functions.Function0 {
    public final ComponentActivity $this_viewModels;

    public GalleRixActivity$StoreProducer(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = this.$this_viewModels.getViewModelStore();
        return viewModelStore;
    }

}
