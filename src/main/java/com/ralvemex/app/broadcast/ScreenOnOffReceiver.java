/*
 * Ties screen power broadcasts to a host activity. On screen off it adds window flags so the
 * activity can appear over the lock screen. On screen on it clears them and launches either a
 * screen saver or a banner ad activity. Both paths act only when the PreferenceStore reports a
 * login and credentials were valid when the receiver was built. createIntentFilter supplies the
 * two actions the receiver must be registered for.
 */
package com.ralvemex.app.broadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ralvemex.app.SimiApp;
import com.ralvemex.app.ui.banner_ads.BannerAdActivity;
import com.ralvemex.app.ui.screen_saver.ScreenSaverActivity;

import com.auth0.android.authentication.storage.SharedPreferencesStorage;
import com.auth0.android.authentication.storage.CredentialsManager;

import com.auth0.android.Auth0;

import com.auth0.android.authentication.AuthenticationAPIClient;

import app.popup.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenOnOffReceiver
        extends BroadcastReceiver {

    public final Activity activity;
    /**
     * Computed once in the constructor from stored credentials, so later logins or logouts do not
     * change it for this instance; a new receiver is needed to pick them up.
     */
    public final boolean enabled;
    public final PreferenceStore sessionState;


    public ScreenOnOffReceiver(Activity activity) {
        super();

        this.activity = activity;
        this.sessionState = new PreferenceStore(this.activity);

        Auth0 pref = new Auth0(activity);
        AuthenticationAPIClient appSettings = new AuthenticationAPIClient(pref);
        this.enabled = new CredentialsManager(appSettings, new SharedPreferencesStorage(activity)).hasValidCredentials();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");

        // Screen off event
        if (Intrinsics.areEqual("android.intent.action.SCREEN_OFF", intent.getAction())) {
            if (sessionState.isLoggedIn() && this.enabled) {
                CharSequence screenSaverTime = sessionState.getScreenSaverTime();
                // A null or empty screen saver time means no screen saver is set up, so the window
                // is left as it is.
                if (screenSaverTime != null && screenSaverTime.length() != 0) {
                    // keep screen on, show when locked, turn screen on and dismiss keyguard
                    this.activity.getWindow().addFlags(6815872);
                }
            }
        }
        // Screen on event
        else if (Intrinsics.areEqual("android.intent.action.SCREEN_ON", intent.getAction())) {
            // The flags are cleared on every screen-on before the login check, so flags set at
            // screen-off are undone whatever the login state is now.
            this.activity.getWindow().clearFlags(6815872);
            if (sessionState.isLoggedIn() && this.enabled) {
                CharSequence screenSaverTime = sessionState.getScreenSaverTime();
                Intent i;
                // With a screen saver time, a non-empty campaign id picks BannerAdActivity and an
                // empty one picks ScreenSaverActivity. Without a time, BannerAdActivity opens only
                // once SimiApp exists and is initialized.
                if (screenSaverTime != null && screenSaverTime.length() != 0) {
                    CharSequence campaignId = sessionState.getCampaignId();
                    if (campaignId == null || campaignId.length() == 0) {
                        // The time is read again here, and an empty value at this point returns
                        // without starting anything.
                        CharSequence currentScreenSaverTime = sessionState.getScreenSaverTime();
                        if (currentScreenSaverTime == null || currentScreenSaverTime.length() == 0) {
                            return;
                        }
                        i = new Intent(context, ScreenSaverActivity.class);
                    }
                    else {
                        i = new Intent(context, BannerAdActivity.class);
                    }
                }
                else {
                    SimiApp simiApp = SimiApp.Companion.getInstance();
                    if (simiApp == null || !simiApp.initialized) {
                        return;
                    }
                    i = new Intent(context, BannerAdActivity.class);
                }

                // NEW_TASK lets the launch work from a context that is not an activity. CLEAR_TOP
                // brings an existing instance of the target forward and drops activities above it
                // instead of stacking another copy.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);
            }
        }
    }

    /**
     * SCREEN_ON and SCREEN_OFF reach only receivers registered in code, so this filter is what the
     * receiver must be registered with.
     */
    public final IntentFilter createIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        return intentFilter;
    }
}
