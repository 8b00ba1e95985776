/*
 * Fetches the banner list for this device and the stored campaign and reports progress through
 * LiveData. fetchBanners checks connectivity first. With no network, it posts a Resource with
 * status code 2 and the message, then stops. Otherwise it posts a Resource with status code 3,
 * gathers the request headers, the device's ANDROID_ID and the campaign id into a
 * GetBannerAdsRequest, and hands them to BannerAdsCoroutine in viewModelScope.
 */
package com.ralvemex.app.ui.banner_ads;

import android.app.Application;
import android.provider.Settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.HashMap;

import app.apps.BannerAdsUseCases;
import app.banner.BannerAdsCoroutineKt;
import app.network.Resource;
import app.popup.AppUtils;
import app.popup.NetworkChecker;
import app.popup.PreferenceStore;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import models.GetBannerAdsRequest;
import models.GetBannerAdsResponse;

/**
 * Loads the banner campaign's media for this device. Results reach BannerAdActivity through
 * adState: loading first, then the list or an error.
 */
public final class BannerAdModel extends ViewModel {
    public final Application application;
    public final BannerAdsUseCases bannerAdsRepository;
    public final NetworkChecker networkHelper;
    public final PreferenceStore myPreference;

    /**
     * Only this model writes the mutable holder; adState exposes the same object read-only for the
     * activity's observer.
     */
    public final MutableLiveData<Resource<GetBannerAdsResponse>> mutableAdState = new MutableLiveData<>();
    public final LiveData<Resource<GetBannerAdsResponse>> adState = mutableAdState;

    public BannerAdModel(Application application, BannerAdsUseCases bannerAdsRepository,
                         NetworkChecker networkHelper, PreferenceStore myPreference) {
        this.application = application;
        this.bannerAdsRepository = bannerAdsRepository;
        this.networkHelper = networkHelper;
        this.myPreference = myPreference;
    }

    /**
     * Asks for the banners of the stored campaign with this device's id. The location is passed
     * along by the callers; the request names the device and the campaign only.
     */
    public final void fetchBanners(String latitude, String longitude) {
        if (!networkHelper.isConnected()) {
            // setValue must run on the main thread, so fetchBanners has to be called from it.
            mutableAdState.setValue(new Resource<>(2, null, "Network is down.\nPlease check\nyour INTERNET connection!"));
            return;
        }
        mutableAdState.setValue(new Resource<>(3, null, null));
        HashMap<String, String> headers = AppUtils.INSTANCE.getHeaders();
        // ANDROID_ID is read from the secure settings through the application's content resolver.
        String deviceId = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
        String campaignId = myPreference.getCampaignId();
        // A null stored campaign id is sent as null; any other value must parse as a decimal int
        // for Integer.valueOf.
        GetBannerAdsRequest request = new GetBannerAdsRequest(deviceId, campaignId == null ? null : Integer.valueOf(campaignId));
        // The job belongs to viewModelScope, so it is cancelled when this model is cleared;
        // headers and request are fixed before the launch.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> BannerAdsCoroutineKt.BannerAdsCoroutine(this, headers, request, continuation));
    }
}
