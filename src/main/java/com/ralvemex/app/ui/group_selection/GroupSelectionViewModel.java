/*
 * Holds the group-loading state for the group selection screen. loadGroups checks connectivity
 * first. When connected, it publishes a status with no data and launches RequestBlock in the
 * view-model scope. When offline, it publishes a status carrying a network-down message. The
 * screen observes result, a read-only view of the LiveData that mutableResult writes.
 */
package com.ralvemex.app.ui.group_selection;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.network.Resource;

import groupselection.RequestBlock;

import app.model.group.UserGroupsResponse;

import app.apps.AuthUseCases;

import app.popup.AppUtils;
import app.popup.NetworkChecker;

public final class GroupSelectionViewModel extends ViewModel {

    public final AuthUseCases groupsRepository;

    public final NetworkChecker networkHelper;

    public final MutableLiveData<Resource<UserGroupsResponse>> mutableResult;

    public final LiveData<Resource<UserGroupsResponse>> result;

    public final void loadGroups() {
        // setValue must run on the main thread, so loadGroups must be called from it, as
        // onViewCreated does.
        if (this.networkHelper.isConnected()) {
            this.mutableResult.setValue(new Resource<>(3, null, null));
            // The coroutine is cancelled with the view-model scope when the view model is cleared.
            // RequestBlock receives this view model and the headers from AppUtils.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RequestBlock(this, AppUtils.INSTANCE.getHeaders(), 1, null));
        } else {
            this.mutableResult.setValue(new Resource<>(2, null, "Network is down.\nPlease check\nyour INTERNET connection!"));
        }

    }

    public GroupSelectionViewModel(final Application application, final AuthUseCases groupsRepository, final NetworkChecker networkHelper) {
        super();
        this.groupsRepository = groupsRepository;
        this.networkHelper = networkHelper;
        this.mutableResult = new MutableLiveData<>();
        // The same object as mutableResult, typed as LiveData so that holders of this field cannot
        // set values through it.
        this.result = this.mutableResult;
    }

}
