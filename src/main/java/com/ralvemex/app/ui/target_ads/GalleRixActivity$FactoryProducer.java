/*
 * Wraps a ComponentActivity in a zero-argument Kotlin function that ViewModelLazy calls when the
 * view model is resolved; invoke reads the activity's default ViewModelProvider.Factory at call
 * time, not at construction.
 */
package com.ralvemex.app.ui.target_ads;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Lambda;

/** Supplies the activity's default ViewModel factory to the lazily created view model. */
public final class GalleRixActivity$FactoryProducer extends Lambda implements kotlin.jvm.functions.Function0 {
    public final ComponentActivity $this_viewModels;

    public GalleRixActivity$FactoryProducer(ComponentActivity componentActivity) {
        // Arity 0 matches Function0, because invoke takes no arguments.
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override
    public Object invoke() {
        ViewModelProvider.Factory factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        return factory;
    }

}
