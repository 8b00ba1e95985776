/*
 * Does the network work for the ad screen: it loads the ad list for a campaign and reports how the
 * viewing went. Each entry point checks connectivity first and posts an error Resource when
 * offline. Otherwise it posts a running state and launches a coroutine in the view model scope.
 * That coroutine calls a server function with the common headers, handing it this view model. The
 * activity observes message for the list and targetAds for the report.
 */
package com.ralvemex.app.ui.target_ads;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import ads.TargetAds;

import java.util.HashMap;

import app.ad.model.AddQualifiedViewAndTimeRequest;
import app.ad.model.AddQualifiedViewAndTimeResponse;

import app.network.Resource;

import app.apps.SettingsUseCases;

import gallerix.AddQualifiedViewTimeToServerKt;
import gallerix.GetTargetAdsFromServerKt;

import app.popup.NetworkChecker;
import app.popup.PreferenceStore;
import app.popup.AppUtils;

import androidx.lifecycle.ViewModelKt;

public final class GalleRixViewModel extends ViewModel {
    public final SettingsUseCases repository;
    public final NetworkChecker networkHelper;
    public final PreferenceStore myPreference;

    /**
     * message and _message are the same object as mutableMessage, so a value set through one is
     * seen through all.
     */
    public final MutableLiveData<Resource<TargetAds>> mutableMessage = new MutableLiveData<>();
    public final LiveData<Resource<TargetAds>> message = mutableMessage;
    public final MutableLiveData<Resource<TargetAds>> _message = mutableMessage;

    /**
     * Holds the result of the watch-status report; targetAds and _targetAds are aliases of it.
     */
    public final MutableLiveData<Resource<AddQualifiedViewAndTimeResponse>> mutableTargetAds = new MutableLiveData<>();
    public final LiveData<Resource<AddQualifiedViewAndTimeResponse>> targetAds = mutableTargetAds;
    public final MutableLiveData<Resource<AddQualifiedViewAndTimeResponse>> _targetAds = mutableTargetAds;



    public GalleRixViewModel(Application application,
                             SettingsUseCases targetAdsRepository,
                             NetworkChecker networkHelper,
                             PreferenceStore myPreference) {
        this.repository = targetAdsRepository;
        this.networkHelper = networkHelper;
        this.myPreference = myPreference;
        new MutableLiveData<>();
        new MutableLiveData<>();
    }


    /** Set once the watch status has gone to the server; a viewing is reported once. */
    public boolean watchStatusSent;

    /**
     * Offline calls post an error and leave watchStatusSent false, so a later call can still
     * report; online, only the first call goes through.
     */
    public final void submitWatchStatus(boolean isQualified, boolean hasStarted, String timeInMillis, int watchedTime) {
        if (!networkHelper.isConnected()) {
            // status 2 carries the error message
            mutableTargetAds.setValue(new Resource<>(2, null, "Network is down.\nPlease check\nyour INTERNET connection!"));
        }
        else {
            if (watchStatusSent) {
                return;
            }
            watchStatusSent = true;
            // status 3 marks the request as running
            mutableTargetAds.setValue(new Resource<>(3, null, null));
            HashMap<String, String> st = AppUtils.INSTANCE.getHeaders();
            String campId = myPreference.getTargetCampaignId();
            // The stored campaign id is parsed to an Integer, so "42" becomes 42; null stays null,
            // and text that is not a whole number throws NumberFormatException.
            AddQualifiedViewAndTimeRequest r = new AddQualifiedViewAndTimeRequest(campId == null ? null : Integer.parseInt(campId), isQualified, hasStarted, timeInMillis, watchedTime);
            // viewModelScope cancels the coroutine when the view model is cleared; the lambda
            // forwards its continuation so the suspend call runs inside it.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> AddQualifiedViewTimeToServerKt.addQualifiedViewAndTimeToServer(this, st, r, c));
        }
    }

    /**
     * Same pattern for the ad list: status 2 with a message when offline, otherwise status 3 and
     * then the fetch for the given campaign id.
     */
    public final void loadTargetAds(String id) {
        if (!networkHelper.isConnected()) {
            mutableMessage.setValue(new Resource<>(2, null, "Network is down.\nPlease check\nyour INTERNET connection!"));
        }
        else {
            mutableMessage.setValue(new Resource<>(3, null, null));
            HashMap<String, String> st = AppUtils.INSTANCE.getHeaders();
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> GetTargetAdsFromServerKt.getTargetAdsFromServer(this, st, id, c));
        }
    }

}
