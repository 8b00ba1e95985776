/*
 * Holds the verify-phone screen's state: a message stream and an OTP-send result stream that
 * VerifyPhoneFragment observes, plus the auth repository and network checker given at
 * construction.
 */
package com.ralvemex.app.ui.verify_phone;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.apps.BannerAdsDependencies;
import app.network.Resource;
import app.network.otp.SendOtpResponse;
import app.popup.NetworkChecker;

import kotlin.jvm.internal.Intrinsics;
import util.EventLiveData;

public final class VerifyPhoneViewModel extends ViewModel {
   public final BannerAdsDependencies authRepository;
   public final NetworkChecker networkHelper;
   public final MutableLiveData<Resource<String>> messageLiveData = new EventLiveData<>();
   /**
    * Write side of the OTP result; the fragment reads it only through otpResult, which is typed as
    * plain LiveData.
    */
   public final MutableLiveData<Resource<SendOtpResponse>> mutableOtpResult = new EventLiveData<>();
   public final LiveData<Resource<SendOtpResponse>> otpResult;

   public VerifyPhoneViewModel(Application application, BannerAdsDependencies authRepository, NetworkChecker networkHelper) {
      super();
      // A null repository or network checker throws here, before any field is assigned.
      Intrinsics.checkNotNullParameter(authRepository, "authRepository");
      Intrinsics.checkNotNullParameter(networkHelper, "networkHelper");
      this.authRepository = authRepository;
      this.networkHelper = networkHelper;
      // otpResult is the same object as mutableOtpResult, only read-only by type. Values set on
      // the mutable field reach the otpResult observer once.
      this.otpResult = this.mutableOtpResult;
   }
}
