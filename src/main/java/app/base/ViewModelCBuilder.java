/*
 * Collects the SavedStateHandle Hilt's view-model factory supplies and builds a ViewModelC over
 * the shared SingletonC; each build() returns a new component.
 */
package app.base;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds one view-model component per view model the Hilt factory creates.
 */
public final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public final SingletonC singletonC;
    private SavedStateHandle savedStateHandle;

    public ViewModelCBuilder(SingletonC singletonC) {
        this.singletonC = singletonC;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
        return this;
    }

    /**
     * Calling build() before savedStateHandle(...) passes null for the handle.
     */
    @Override
    public ViewModelC build() {
        return new ViewModelC(this.singletonC, this.savedStateHandle);
    }
}
