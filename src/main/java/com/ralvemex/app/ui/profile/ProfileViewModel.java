package com.ralvemex.app.ui.profile;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.q_2;

import app.apps.GetMediaUseCases;

import data.ProfileListResponse;

import models.User;

import app.network.Resource;

import app.popup.AppUtils;
import app.popup.NetworkChecker;
import app.popup.PreferenceStore;

import profile.LoadProfilesCoroutine;

import java.util.HashMap;

/**
 * Profile and user state. Each mutable field is the same object as its exposed LiveData, so writes
 * to one are seen through the other.
 */
public final class ProfileViewModel extends c0_2 {
    public final GetMediaUseCases profileRepository;
    public final q_2<Resource<User>> mutableUser;
    public final LiveData<Resource<User>> user;
    public final q_2<Resource<ProfileListResponse>> mutableProfiles;
    public final LiveData<Resource<ProfileListResponse>> profiles;
    public final NetworkChecker networkHelper;
    public final PreferenceStore myPreference;

    public ProfileViewModel(Application app, GetMediaUseCases repository, NetworkChecker networkHelper, PreferenceStore store) {
        w.d_2.j(repository, "profileRepository");
        w.d_2.j(networkHelper, "networkHelper");
        w.d_2.j(store, "myPreference");
        this.profileRepository = repository;
        this.networkHelper = networkHelper;
        this.myPreference = store;
        q_2<Resource<User>> user = new q_2<>();
        this.mutableUser = user;
        this.user = user;
        q_2<Resource<ProfileListResponse>> profiles = new q_2<>();
        this.mutableProfiles = profiles;
        this.profiles = profiles;
    }

    /**
     * When offline, this posts status 2 with the message and starts nothing. When online, it posts
     * status 3 first, then starts the load with headers taken at call time.
     */
    public final void loadProfiles() {
        if (!this.networkHelper.isConnected()) {
            this.mutableUser.j(new Resource<>(2, null, "Network is down.\nPlease check\nyour INTERNET connection!"));
            return;
        }
        this.mutableUser.j(new Resource<>(3, null, null));
        HashMap<String, String> headers = AppUtils.INSTANCE.getHeaders();
        f9.g_2.h(c7.a_2.j(this), null, 0, new LoadProfilesCoroutine(this, headers, null), 3, null);
    }
}
