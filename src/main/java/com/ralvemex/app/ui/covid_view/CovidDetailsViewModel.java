/*
 * Holds the COVID result for the fragment. resultLiveData is the writable holder, and result
 * exposes the same object for observing. The network checker and the use-case repository are kept
 * as fields so callers can reach them.
 */
package com.ralvemex.app.ui.covid_view;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import model.CovidResponse;
import app.network.Resource;
import app.apps.MediaUseCases;
import app.popup.NetworkChecker;

import kotlin.jvm.internal.Intrinsics;

public final class CovidDetailsViewModel extends ViewModel {
    public final MediaUseCases customViewsRepository;
    /**
     * This is the same instance as resultLiveData, typed as LiveData so that observers cannot set
     * values through it.
     */
    public final LiveData<Resource<CovidResponse>> result;
    public final MutableLiveData<Resource<CovidResponse>> resultLiveData;
    public final NetworkChecker networkHelper;

    public CovidDetailsViewModel(Application application, MediaUseCases customViewsRepository, NetworkChecker networkHelper) {
        super();
        // Either dependency being null throws here, before any field is assigned.
        Intrinsics.checkNotNullParameter(customViewsRepository, "customViewsRepository");
        Intrinsics.checkNotNullParameter(networkHelper, "networkHelper");
        this.customViewsRepository = customViewsRepository;
        this.networkHelper = networkHelper;
        this.resultLiveData = new MutableLiveData<>();
        this.result = this.resultLiveData;
    }
}
