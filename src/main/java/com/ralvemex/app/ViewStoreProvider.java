/*
 * Supplies the activity's ViewModelStore as a Kotlin no-argument function for ViewModelLazy, so
 * the lookup waits until the view model is first needed.
 */
package com.ralvemex.app;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;


    @Override
    public Object invoke() {
        ViewModelStore store = this.activity.getViewModelStore();
        // Throws if the activity returns a null store.
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }


    public ViewStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
