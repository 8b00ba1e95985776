/*
 * Holds the add-device screen's state: a network checker, a DeviceInfo and two LiveData streams,
 * one for a string result and one for the add-device response. Both streams start with no value,
 * and AddDeviceFragment observes mutableResult and devices.
 */
package com.ralvemex.app.ui.add_device;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.dto.AddDeviceResponse;

import device.DeviceInfo;

import app.network.Resource;

import app.popup.NetworkChecker;

import kotlin.jvm.internal.Intrinsics;

public final class AddDeviceViewModel extends ViewModel {

    public final NetworkChecker networkHelper;
    public final DeviceInfo prefs;

    public AddDeviceViewModel(
            Application applicationContext,
            DeviceInfo sharedPref,
            NetworkChecker networkHelper)
    {
        super();
        Intrinsics.checkNotNullParameter(networkHelper, "networkHelper");

        this.prefs = sharedPref;
        this.networkHelper = networkHelper;
        mutableResult = new MutableLiveData<>();
        mutableDevices = new MutableLiveData<>();
        devices = mutableDevices;
    }

    public final MutableLiveData<Resource<String>> mutableResult;
    public final MutableLiveData<Resource<AddDeviceResponse>> mutableDevices;
    /**
     * Set to the same object as mutableDevices, but typed as read-only LiveData.
     */
    public final LiveData<Resource<AddDeviceResponse>> devices;
}
