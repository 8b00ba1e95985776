package com.ralvemex.app.ui.target_ads;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import uc.g_2;

/** Supplies the activity's default ViewModel factory to the lazily created view model. */
public final class GalleRixActivity$FactoryProducer extends g_2 implements tc.a_2 {
    public final ComponentActivity $this_viewModels;

    public GalleRixActivity$FactoryProducer(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    /**
     * ViewModelLazy calls this when the view model is first needed. It returns the activity's
     * default ViewModelProvider factory.
     */
    @Override
    public Object a() {
        ViewModelProvider.Factory factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        return factory;
    }

}
