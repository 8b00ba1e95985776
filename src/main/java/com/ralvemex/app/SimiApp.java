package com.ralvemex.app;

import androidx.lifecycle.q_2;

import app.base.BaseApplication;

import internal.DefaultConstructorMarker;

public class SimiApp extends BaseApplication {
    public boolean initialized;

    {
        new q_2<>();
    }

    public q_2<Boolean> permissionGranted = new q_2<>();
    public q_2<Boolean> installStarted = new  q_2<>();
    public q_2<Boolean> networkAvailable = new  q_2<>();
    public q_2<Boolean> loggedIn = new  q_2<>();
    public q_2<Boolean> syncing = new  q_2<>();
    public q_2<Boolean> deviceRegistered = new  q_2<>();
    public q_2<String> deviceIdLive = new  q_2<>();
    public q_2<String> userNameLive = new  q_2<>();
    public q_2<Boolean> dialogShown = new  q_2<>();
    public q_2<Boolean> refreshing = new  q_2<>();

    {
        new q_2<>();
    }

    public q_2<Boolean> updateAvailable = new  q_2<>();
    public q_2<Boolean> connected = new  q_2<>();
    public q_2<Boolean> loading = new  q_2<>();

    public static final class Companion extends SimiApp {
        public Companion(DefaultConstructorMarker marker) {}
    }

    public static final Companion Companion = new Companion(null);
    /**
     * At first this holds a SimiApp made directly, not the running application. onCreate replaces
     * it with the instance the system creates.
     */
    public static SimiApp instance = new SimiApp();

    /**
     * Before onCreate this returns the object made directly. A new one is built only if instance
     * has been set to null.
     */
    public final SimiApp getInstance() {
        if (instance == null) instance = new SimiApp();
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // After this point every getInstance call returns the live application object.
        instance = this;
    }
}
