/*
 * Declares a ViewModel whose constructor takes the Application, a ProfileUseCases and a
 * NetworkChecker; it stores no fields and adds no members beyond those ViewModel provides.
 */
package com.ralvemex.app.ui.storage_selection;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.apps.ProfileUseCases;

import app.popup.NetworkChecker;

public final class StorageSelectionViewModel extends ViewModel {

    public StorageSelectionViewModel(Application application,
                                     ProfileUseCases galleryRepository,
                                     NetworkChecker networkHelper) {
        new MutableLiveData<>();
    }
}
