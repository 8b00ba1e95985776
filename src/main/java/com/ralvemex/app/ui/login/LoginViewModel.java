/*
 * Runs the login screen's server requests and publishes each request's progress through LiveData.
 * The five request methods share one pattern. Without a network connection they post a Resource
 * with status 2 and a fixed message to their own stream. Otherwise they post status 3 with no data
 * and launch a coroutine in viewModelScope, passing it this view model and headers from AppUtils.
 * Each MutableLiveData is paired with a read-only LiveData that is the same object, so observers
 * see exactly what these methods post.
 */
package com.ralvemex.app.ui.login;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import checkdevice.CheckDevice;

import com.ralvemex.app.ui.auth.AuthViewModel;

import device.DeviceInfo;

import java.util.HashMap;

import loginui.CheckDeviceFromServer;
import loginui.ConnectDeviceOnServer;
import loginui.GetUserRequestToServer;
import loginui.RemoveFcmFromServer;
import loginui.UpdateFcmOnServer;

import com.google.firebase.auth.FirebaseUser;

import app.apps.BannerAdsDependencies;
import app.apps.SettingsUseCases;

import app.network.Resource;

import app.fcm.UpdateFcmResponse;

import app.userdata.UserResponse;

import app.popup.AppUtils;
import app.popup.NetworkChecker;
import app.popup.PreferenceStore;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LoginViewModel extends AuthViewModel {
    public final BannerAdsDependencies authRepository;
    public final NetworkChecker networkHelper;
    public final DeviceInfo deviceInfo;
    public final SettingsUseCases targetAdsRepository;
    /**
     * userState takes the legacy sign-in result (loginui.SignInAction); userResult exposes the same stream.
     */
    public final MutableLiveData<Resource<FirebaseUser>> userState;
    /**
     * Assigned the userState object itself, so any value set on userState also appears here.
     */
    public final LiveData<Resource<FirebaseUser>> userResult;
    public final MutableLiveData<Resource<UserResponse>> _userResponse;
    public final LiveData<Resource<UserResponse>> userResponse;
    public final MutableLiveData<Resource<CheckDevice>> _loginResponse;
    public final LiveData<Resource<CheckDevice>> loginResponse;
    public final MutableLiveData<Resource<UpdateFcmResponse>> _registerDeviceResponse;
    public final LiveData<Resource<UpdateFcmResponse>> registerDeviceResponse;
    public final MutableLiveData<Resource<?>> _appSettingResponse;
    public final LiveData<Resource<?>> appSettingResponse;
    public final MutableLiveData<Resource<CheckDevice>> _checkDevice;
    public final LiveData<Resource<CheckDevice>> checkDevice;

    /**
     * setValue is used, so this method and the other request methods must be called on the main
     * thread. The status-3 value is set before launch, so observers see it before anything the
     * coroutine produces.
     */
    public final void loginWithEmail(String email) {
        if (!this.networkHelper.isConnected()) {
            this._loginResponse.setValue(new Resource<>(2, null, "Network is down.\nPlease check\nyour INTERNET connection!"));
        } else {
            this._loginResponse.setValue(new Resource<>(3, null, null));
            HashMap<String, String> headers = AppUtils.INSTANCE.getHeaders();
            // The coroutine belongs to viewModelScope, so it is cancelled when this view model is
            // cleared; it receives this view model, the headers and the email.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckDeviceFromServer(this, headers, email, null));
        }
    }

    /**
     * Follows the same pattern but reports on _userResponse and launches GetUserRequestToServer
     * with only the headers.
     */
    public final void fetchDeviceStatus() {
        if (!this.networkHelper.isConnected()) {
            this._userResponse.setValue(new Resource<>(2, null, "Network is down.\nPlease check\nyour INTERNET connection!"));
        } else {
            this._userResponse.setValue(new Resource<>(3, null, null));
            HashMap<String, String> headers = AppUtils.INSTANCE.getHeaders();
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetUserRequestToServer(this, headers, null));
        }
    }

    /**
     * Reports on _appSettingResponse and hands input, together with the headers, to
     * RemoveFcmFromServer.
     */
    public final void fetchLoginInfo(String input) {
        if (!this.networkHelper.isConnected()) {
            this._appSettingResponse.setValue(new Resource<>(2, null, "Network is down.\nPlease check\nyour INTERNET connection!"));
        } else {
            this._appSettingResponse.setValue(new Resource<>(3, null, null));
            HashMap<String, String> headers = AppUtils.INSTANCE.getHeaders();
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveFcmFromServer(this, headers, input, null));
        }
    }

    /**
     * The request body maps mac_address and fcm_token to the two arguments exactly as given, and
     * the coroutine receives it along with the headers.
     */
    public final void registerDevice(String macAddress, String fcmToken) {
        if (!this.networkHelper.isConnected()) {
            this._registerDeviceResponse.setValue(new Resource<>(2, null, "Network is down.\nPlease check\nyour INTERNET connection!"));
        } else {
            this._registerDeviceResponse.setValue(new Resource<>(3, null, null));
            HashMap<String, String> body = new HashMap<>();
            body.put("mac_address", macAddress);
            body.put("fcm_token", fcmToken);
            HashMap<String, String> headers = AppUtils.INSTANCE.getHeaders();
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateFcmOnServer(this, headers, body, null));
        }
    }

    /**
     * Legacy login: registers the device's FCM token; status and result go to _checkDevice.
     */
    public final void connectDevice(String userId, String deviceId) {
        // Unlike registerDevice, the FCM token is read from a PreferenceStore built on the
        // application, and deviceId is sent as mac_address.
        if (!this.networkHelper.isConnected()) {
            this._checkDevice.setValue(new Resource<>(2, null, "Network is down.\nPlease check\nyour INTERNET connection!"));
        } else {
            this._checkDevice.setValue(new Resource<>(3, null, null));
            HashMap<String, String> body = new HashMap<>();
            body.put("mac_address", deviceId);
            body.put("fcm_token", new PreferenceStore(getApplication()).getFcmToken());
            HashMap<String, String> headers = AppUtils.INSTANCE.getHeaders();
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConnectDeviceOnServer(this, headers, body, null));
        }
    }

    /**
     * authRepository and networkHelper are passed to AuthViewModel and also kept in this class's
     * own fields.
     */
    public LoginViewModel(Application application, BannerAdsDependencies authRepository, NetworkChecker networkHelper, DeviceInfo deviceInfo, SettingsUseCases targetAdsRepository) {
        super(application, authRepository, networkHelper);
        this.authRepository = authRepository;
        this.networkHelper = networkHelper;
        this.deviceInfo = deviceInfo;
        this.targetAdsRepository = targetAdsRepository;
        this.userState = new MutableLiveData<>();
        this.userResult = this.userState;
        // Each backing MutableLiveData starts with no value, so observers receive nothing until a
        // request method sets one.
        this._userResponse = new MutableLiveData<>();
        this.userResponse = this._userResponse;
        this._loginResponse = new MutableLiveData<>();
        this.loginResponse = this._loginResponse;
        this._registerDeviceResponse = new MutableLiveData<>();
        this.registerDeviceResponse = this._registerDeviceResponse;
        this._appSettingResponse = new MutableLiveData<>();
        this.appSettingResponse = this._appSettingResponse;
        this._checkDevice = new MutableLiveData<>();
        this.checkDevice = this._checkDevice;
    }
}
