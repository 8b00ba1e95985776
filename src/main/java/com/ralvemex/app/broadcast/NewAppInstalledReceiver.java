/*
 * Reacts to package broadcasts by reading the package name from the intent's data URI and handing
 * it to live data held by the SimiApp instance. New packages go to deviceIdLive, true uninstalls
 * go to userNameLive, and replacements are only logged. Nothing is posted when the SimiApp
 * instance or the chosen live data is null.
 */
package com.ralvemex.app.broadcast;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.ralvemex.app.SimiApp;

import receivers.BaseReceiver;

import kotlin.jvm.internal.Intrinsics;

public final class NewAppInstalledReceiver extends BaseReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base receiver sees the intent before the null checks below run.
        super.onReceive(context, intent);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");

        // Android also sends PACKAGE_REMOVED and PACKAGE_ADDED for an upgrade, so an update
        // reaches the added branch below as well as PACKAGE_REPLACED; its REMOVED (replacing) is
        // no removal and posts nothing.
        if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.PACKAGE_ADDED")) {
            Uri data = intent.getData();
            Intrinsics.checkNotNull(data);
            // For a package URI the scheme-specific part is the bare package name, e.g.
            // package:com.example.app gives com.example.app.
            String packageName = data.getSchemeSpecificPart();
            Log.e("newApp", "install app packageName = " + packageName);

            SimiApp simiApp = SimiApp.Companion.getInstance();
            MutableLiveData<String> deviceIdLive;
            if (simiApp != null) {
                deviceIdLive = simiApp.deviceIdLive;
                if (deviceIdLive != null) {
                    // postValue may be called from any thread and delivers on the main thread;
                    // several posts before delivery collapse into the last one, so an observer can
                    // miss a package.
                    deviceIdLive.postValue(packageName);
                }
            }
        }
        // The EXTRA_REPLACING check drops the removal half of an upgrade, so only a real uninstall
        // reaches userNameLive.
        if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.PACKAGE_REMOVED") && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            Uri data = intent.getData();
            Intrinsics.checkNotNull(data);
            String packageName = data.getSchemeSpecificPart();

            SimiApp simiApp = SimiApp.Companion.getInstance();
            MutableLiveData<String> userNameLive;
            if (simiApp != null) {
                userNameLive = simiApp.userNameLive;
                if (userNameLive != null) {
                    userNameLive.postValue(packageName);
                }
            }
        }

        if(Intrinsics.areEqual(intent.getAction(), "android.intent.action.PACKAGE_REPLACED")) {
            // On upgrade receive this event.
            Uri data = intent.getData();
            Intrinsics.checkNotNull(data);
            String packageName = data.getSchemeSpecificPart();
            // Nothing is posted for an upgrade.
            Log.e("newApp", "upgrade app packageName = " + packageName);

        }
    }
}
