/*
 * Holds the dependencies and the result stream for the About screen. AboutFragment reads
 * networkHelper and myPreference directly and writes into mutableResult, while observers subscribe
 * to result.
 */
package com.ralvemex.app.ui.settings;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import config.Settings;

import app.network.Resource;

import app.device.AboutResponse;

import kotlin.jvm.internal.Intrinsics;

import app.popup.NetworkChecker;
import app.popup.PreferenceStore;

public final class AboutViewModel extends ViewModel {

    public final NetworkChecker networkHelper;
    public final Settings settings;

    public final PreferenceStore myPreference;

    public final MutableLiveData<Resource<AboutResponse>> mutableResult = new MutableLiveData();

    /**
     * The same object as mutableResult, exposed with the read-only LiveData type, so every
     * setValue on mutableResult reaches observers of result.
     */
    public final LiveData<Resource<AboutResponse>> result = (LiveData) mutableResult;

    /**
     * context is accepted but not stored, and settings is stored without the null check applied to
     * the other two dependencies.
     */
    public AboutViewModel(Application context, NetworkChecker networkHelper,
            Settings settings, PreferenceStore myPreference) {
        super();
        Intrinsics.checkNotNullParameter(networkHelper, "networkHelper");
        Intrinsics.checkNotNullParameter(myPreference, "myPreference");
        this.networkHelper = networkHelper;
        this.settings = settings;
        this.myPreference = myPreference;
    }

}
