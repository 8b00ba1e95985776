/*
 * Exposes two LiveData streams for the profile screen. user is fed by loadProfiles, and profiles
 * is fed by ProfileFragment.sendLocation with location-update responses. Each public read-only
 * field is the same instance as its mutable twin, so values posted through mutableUser or
 * mutableProfiles reach observers of user or profiles. loadProfiles checks connectivity first and,
 * when online, launches LoadProfilesCoroutine in viewModelScope with fresh headers.
 */
package com.ralvemex.app.ui.profile;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.apps.GetMediaUseCases;

import app.location.UpdateLocationResponse;

import model.ProfileResponse;

import app.network.Resource;

import app.popup.AppUtils;
import app.popup.NetworkChecker;
import app.popup.PreferenceStore;

import profile.LoadProfilesCoroutine;

import java.util.HashMap;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class ProfileViewModel extends ViewModel {
    public final GetMediaUseCases profileRepository;
    public final MutableLiveData<Resource<ProfileResponse>> mutableUser;
    public final LiveData<Resource<ProfileResponse>> user;
    public final MutableLiveData<Resource<UpdateLocationResponse>> mutableProfiles;
    public final LiveData<Resource<UpdateLocationResponse>> profiles;
    public final NetworkChecker networkHelper;
    /**
     * ProfileFragment.sendLocation reads this store for the device id.
     */
    public final PreferenceStore myPreference;

    public ProfileViewModel(Application app, GetMediaUseCases repository, NetworkChecker networkHelper, PreferenceStore store) {
        // Each of the three checked arguments throws if null. app is accepted but neither checked
        // nor stored.
        Intrinsics.checkNotNullParameter(repository, "profileRepository");
        Intrinsics.checkNotNullParameter(networkHelper, "networkHelper");
        Intrinsics.checkNotNullParameter(store, "myPreference");
        this.profileRepository = repository;
        this.networkHelper = networkHelper;
        this.myPreference = store;
        MutableLiveData<Resource<ProfileResponse>> user = new MutableLiveData<>();
        this.mutableUser = user;
        this.user = user;
        MutableLiveData<Resource<UpdateLocationResponse>> profiles = new MutableLiveData<>();
        this.mutableProfiles = profiles;
        this.profiles = profiles;
    }

    public final void loadProfiles() {
        if (!this.networkHelper.isConnected()) {
            // postValue works from any thread. When offline it posts code 2 with a message and
            // launches nothing.
            this.mutableUser.postValue(new Resource<>(2, null, "Network is down.\nPlease check\nyour INTERNET connection!"));
            return;
        }
        // A code 3 resource with no data is posted before the coroutine starts, so observers see
        // it first.
        this.mutableUser.postValue(new Resource<>(3, null, null));
        HashMap<String, String> headers = AppUtils.INSTANCE.getHeaders();
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadProfilesCoroutine(this, headers, null));
    }
}
