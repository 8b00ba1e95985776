/*
 * Keeps a LiveData for string results and the network checker it is given. The constructor throws
 * at construction if the repository or the checker is null, but stores only the checker.
 */
package com.ralvemex.app.ui.add_profile;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.network.Resource;
import app.apps.GetMediaUseCases;
import app.popup.NetworkChecker;

public final class AddProfileViewModel extends ViewModel {

    /**
     * Created empty, so an observer gets no value until one is set.
     */
    public final MutableLiveData<Resource<String>> result;
    public final NetworkChecker networkHelper;

    public AddProfileViewModel(Application application, GetMediaUseCases profileRepository, NetworkChecker networkHelper) {
        super();
        Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
        Intrinsics.checkNotNullParameter(networkHelper, "networkHelper");
        this.result = new MutableLiveData<>();
        this.networkHelper = networkHelper;
        new MutableLiveData();
        new MutableLiveData();
    }
}
