/*
 * Application class that holds app-wide LiveData flags and strings and exposes the application
 * through a static instance. The static field starts as a plain SimiApp object created at class
 * load. onCreate replaces it with the instance Android actually created, so anything read from it
 * before that point comes from a different object.
 */
package com.ralvemex.app;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseApplication;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class SimiApp extends BaseApplication {
    public boolean initialized;

    {
        new MutableLiveData<>();
    }

    /**
     * Each holder starts without a value, so observers receive nothing until a value is set.
     */
    public MutableLiveData<Boolean> permissionGranted = new MutableLiveData<>();
    public MutableLiveData<Boolean> installStarted = new  MutableLiveData<>();
    public MutableLiveData<Boolean> networkAvailable = new  MutableLiveData<>();
    public MutableLiveData<Boolean> loggedIn = new  MutableLiveData<>();
    public MutableLiveData<Boolean> syncing = new  MutableLiveData<>();
    public MutableLiveData<Boolean> deviceRegistered = new  MutableLiveData<>();
    public MutableLiveData<String> deviceIdLive = new  MutableLiveData<>();
    public MutableLiveData<String> userNameLive = new  MutableLiveData<>();
    public MutableLiveData<Boolean> dialogShown = new  MutableLiveData<>();
    public MutableLiveData<Boolean> refreshing = new  MutableLiveData<>();

    {
        new MutableLiveData<>();
    }

    public MutableLiveData<Boolean> updateAvailable = new  MutableLiveData<>();
    public MutableLiveData<Boolean> connected = new  MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new  MutableLiveData<>();

    public static final class Companion extends SimiApp {
        public Companion(DefaultConstructorMarker marker) {}
    }

    public static final Companion Companion = new Companion(null);
    public static SimiApp instance = new SimiApp();

    /**
     * Creates a fresh SimiApp only if instance has been set to null; otherwise it returns whatever
     * class loading or onCreate stored.
     */
    public final SimiApp getInstance() {
        if (instance == null) instance = new SimiApp();
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
