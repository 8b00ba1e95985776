/*
 * Exposes a results LiveData, created empty as a MutableLiveData, which CompleteProfileFragment
 * observes through its view lifecycle.
 */
package com.ralvemex.app.ui.complete_profile;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.network.Resource;

public final class CompleteProfileViewModel extends ViewModel {
    public final LiveData<Resource<Object>> results = new MutableLiveData<>();
}
