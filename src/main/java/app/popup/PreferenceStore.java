/*
 * Wraps one private SharedPreferences file holding the app's settings under fixed key strings. The
 * fields preferences, sharedPreferences and prefs refer to the same object, and several key fields
 * repeat other keys, so a write under one name is seen under its alias. Writes use apply, which
 * updates memory at once and disk asynchronously. The latitude and longitude getters query
 * LocationManager for a cached fix rather than reading stored values.
 */
package app.popup;

import android.content.Context;
import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PreferenceStore {

    @NotNull
    public final SharedPreferences preferences;

    /**
     * Stored values are found by these exact strings; changing one leaves data saved under the old
     * string unreachable.
     */
    @NotNull
    public final String backgroundKey = "my.preference.background.key";
    @NotNull
    public final String deviceStatusKey = "my.preference.deviceStatus.key";
    @NotNull
    public final String profileIdKey = "my.preference.profileId.key";
    @NotNull
    public final String fcmTokenKey = "my.preference.fcmToken.key";
    @NotNull
    public final String deviceIdKey = "my.preference.deviceId.key";
    @NotNull
    public final String deviceNameKey = "my.preference.deviceName.key";
    @NotNull
    public final String campaignIdKey = "my.preference.campaignId.key";
    @NotNull
    public final String targetCampaignIdKey = "my.preference.targetCampaignId.key";
    @NotNull
    public final String userGroupIdKey = "my.preference.userGroupId.key";
    @NotNull
    public final String userGroupIdForDeviceCheckKey = "my.preference.userGroupIdForDeviceCheck.key";
    @NotNull
    public final String userGroupNameKey = "my.preference.userGroupName.key";
    @NotNull
    public final String userGroupImageKey = "my.preference.userGroupImage.key";
    @NotNull
    public final String loginKey = "my.preference.login.key";
    @NotNull
    public final String profileDetailsKey = "my.preference.profileDetails.key";
    @NotNull
    public final String appRemovedIdKey = "my.preference.appRemovedId.key";
    @NotNull
    public final String screenSaverTimeKey = "my.preference.screenSaverTime.key";
    @NotNull
    public final String screenSaverStatusKey = "my.preference.screenSaverStatus.key";

    /** The same preferences and keys under the names some callers use. */
    @NotNull
    public final SharedPreferences sharedPreferences;
    @NotNull
    public final SharedPreferences prefs;
    @NotNull
    public final String keyUserGroupId = userGroupIdKey;
    @NotNull
    public final String keyDeviceName = deviceNameKey;
    @NotNull
    public final String fireBaseTokenKey = fcmTokenKey;
    @NotNull
    public final String screensaverStatusKey = screenSaverStatusKey;
    @NotNull
    public final String deviceAddedKey = deviceStatusKey;
    /** The device id stored at sign-in is the current device; adding it keeps a copy. */
    @NotNull
    public final String currentDeviceKey = deviceIdKey;
    @NotNull
    public final String savedDeviceKey = "my.preference.savedDevice.key";
    /**
     * Set true by syncToken; clearPreferences removes it along with every other key.
     */
    @NotNull
    public final String tokenSyncedKey = "my.preference.tokenSynced.key";

    /** For the device location the banner request is given. */
    private final Context appContext;

    /**
     * The context is kept as given and used only for location lookups; the three preference fields
     * share one instance.
     */
    public PreferenceStore(@NotNull Context context) {
        appContext = context;
        preferences = context.getSharedPreferences("com.simiconnect.similauncher.my.shared.preferences", Context.MODE_PRIVATE);
        sharedPreferences = preferences;
        prefs = preferences;
    }

    @Nullable
    public final String getTargetCampaignId() {
        return preferences.getString(targetCampaignIdKey, null);
    }

    /**
     * Only campaignIdKey is removed; the value under targetCampaignIdKey stays.
     */
    public final void removeCampaignId() {
        preferences.edit().remove(campaignIdKey).apply();
    }

    public final void setDeviceId(@Nullable String deviceId) {
        // Passing null to putString removes the key, after which getDeviceId returns null again.
        preferences.edit().putString(deviceIdKey, deviceId).apply();
    }

    public final void setScreenSaverTime(@NotNull String time) {
        preferences.edit().putString(screenSaverTimeKey, time).apply();
    }

    @Nullable
    public final String getScreenSaverTime() {
        return preferences.getString(screenSaverTimeKey, "");
    }

    @Nullable
    public final String getDeviceId() {
        return preferences.getString(deviceIdKey, null);
    }

    public final String getFcmToken() {
        return preferences.getString(fcmTokenKey, "");
    }

    public final boolean isLoggedIn() {
        // False until something writes loginKey, and false again after clearPreferences.
        return preferences.getBoolean(loginKey, false);
    }

    public final void clearPreferences() {
        // Removes every key in this file, including the device id, the token flag and the profile
        // id.
        preferences.edit().clear().apply();
    }

    @Nullable
    public final String getCampaignId() {
        return preferences.getString(campaignIdKey, null);
    }

    @Nullable
    public final String getProfileId() {
        // Yields "0" when no profile is stored; getUserId and getStoredValue return this same
        // value.
        return preferences.getString(profileIdKey, "0");
    }

    /** The selected (sub-)profile is the "user" of the allowed-apps calls. */
    @Nullable
    public final String getUserId() {
        return getProfileId();
    }

    @Nullable
    public final String getStoredValue() {
        return getProfileId();
    }

    /** Marks the stored FCM token as sent with the device registration. */
    public final void syncToken() {
        // Only records the flag; nothing is sent from here.
        preferences.edit().putBoolean(tokenSyncedKey, true).apply();
    }

    /** Latitude of this device's last known location (0 when none is known). */
    public final double getLatitude() {
        // Each call does its own lookup, and no location is cached in this class.
        android.location.Location location = lastKnownLocation();
        return location == null ? 0.0 : location.getLatitude();
    }

    /** Longitude of this device's last known location (0 when none is known). */
    public final double getLongitude() {
        android.location.Location location = lastKnownLocation();
        return location == null ? 0.0 : location.getLongitude();
    }

    /**
     * Walks the enabled providers in the order LocationManager returns them and takes the first
     * cached fix, not necessarily the newest. For example, with no fix from the first provider and
     * one from the second, the second is used. A SecurityException or a missing service yields
     * null, so the getters return 0.0.
     */
    private android.location.Location lastKnownLocation() {
        android.location.LocationManager manager =
                (android.location.LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            for (String provider : manager.getProviders(true)) {
                android.location.Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return null;
    }
}
