/*
 * Holds the OTP screen's dependencies and a verification result stream for the fragment to
 * observe.
 */
package com.ralvemex.app.ui.otp;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.apps.BannerAdsDependencies;
import app.network.Resource;
import app.network.otp.VerifyOtpResponse;
import app.popup.NetworkChecker;

import kotlin.jvm.internal.Intrinsics;
import util.EventLiveData;

public final class OtpViewModel extends ViewModel {
    public final BannerAdsDependencies authRepository;
    public final NetworkChecker networkHelper;
    public final MutableLiveData<Resource<VerifyOtpResponse>> mutableResult;
    /**
     * result is the same EventLiveData, typed as read-only LiveData. Observers cannot post through
     * it, while this class keeps the mutable reference.
     */
    public final LiveData<Resource<VerifyOtpResponse>> result;

    public OtpViewModel(Application application, BannerAdsDependencies authRepository, NetworkChecker networkHelper) {
        super();
        // A null repository or network helper fails here, before any field is set. The application
        // argument is not checked.
        Intrinsics.checkNotNullParameter( authRepository, "authRepository" );
        Intrinsics.checkNotNullParameter( networkHelper, "networkHelper" );
        this.authRepository = authRepository;
        this.networkHelper = networkHelper;
        MutableLiveData<Resource<VerifyOtpResponse>> liveData = new EventLiveData<>();
        this.mutableResult = liveData;
        this.result = liveData;
    }
}
