/*
 * Supplies the activity's default ViewModel factory as a Kotlin no-argument function, so
 * ViewModelLazy fetches it only when the view model is first requested.
 */
package com.ralvemex.app;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        // Throws if the activity returns a null factory.
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }

    public FactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
