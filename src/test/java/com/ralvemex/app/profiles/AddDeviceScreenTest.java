/*
 * Registers this device from AddDeviceActivity against the server that ProfilesServerTest runs,
 * signed in under a device id. setUp grants fine location and turns the GPS provider on, so every
 * test starts with location available; the permission and provider tests take them away again. The
 * success path feeds a location fix and an FCM token, then reads the device record back from the
 * server to check both arrived. The other tests cover the settings shortcut with an expired group,
 * the name checks and offline submits, a denied permission and the loop that reopens the location
 * settings until the provider is on. Network replies arrive asynchronously, so results are polled
 * with waitFor.
 */
package com.ralvemex.app.profiles;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.ConnectivityManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.EditText;

import androidx.navigation.fragment.NavHostFragment;

import com.ralvemex.app.AddDeviceActivity;
import com.ralvemex.app.MainActivity;
import com.ralvemex.app.ProfileActivity;
import com.ralvemex.app.SimiApp;
import com.ralvemex.app.ui.add_device.AddDeviceFragment;
import com.simiconnect.similauncher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.popup.PreferenceStore;

/**
 * Registering this device from AddDeviceActivity, signed in through the Auth0
 * stand-in, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceScreenTest extends ProfilesServerTest {
    /**
     * Set by setUp's sign-in and used by every test to read and write the session keys.
     */
    private PreferenceStore prefs;

    @Before
    public void setUp() {
        prefs = signIn("kitchen-tablet-0003");
        SimiApp app = SimiApp.instance;
        // Granted on the application; the denied-permission test revokes it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @Test
    public void aNamedDeviceIsRegisteredAndTheProfilePickerOpens() throws Exception {
        try (ActivityController<AddDeviceActivity> controller = Robolectric.buildActivity(AddDeviceActivity.class).setup()) {
            AddDeviceActivity activity = controller.get();
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(-33.9);
            fix.setLongitude(151.1);
            // The fix is fed before the submit so the registration carries coordinates.
            shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
            shadowOf(getMainLooper()).idle();
            // Stored just before the submit; it must appear as fcm_token in the server's record.
            prefs.preferences.edit().putString(prefs.fcmTokenKey, "fcm-of-the-kitchen-tablet").commit();
            ((EditText) activity.findViewById(R.id.et_device_name)).setText("Kitchen tablet");
            activity.findViewById(R.id.btn_submit).performClick();
            // Finishing marks the end of a successful registration.
            waitFor(activity::isFinishing);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(ProfileActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("Kitchen tablet", prefs.preferences.getString(prefs.deviceNameKey, null));
            assertTrue(prefs.isLoggedIn());
            String device = serverAnswer("user/device/kitchen-tablet-0003");
            // The point is expected with lng before lat, holding the coordinates fed above.
            assertTrue(device.contains("\"point\":{\"lng\":151.1,\"lat\":-33.9}"));
            assertTrue(device.contains("\"fcm_token\":\"fcm-of-the-kitchen-tablet\""));
        }
    }

    @Test
    public void theSettingsShortcutOpensTheSettingsAndAnExpiredSubscriptionEndsTheScreen() throws Exception {
        // Group 2 is the one the submit is expected to meet with an expired subscription.
        prefs.preferences.edit().putString(prefs.userGroupIdKey, "2").commit();
        try (ActivityController<AddDeviceActivity> controller = Robolectric.buildActivity(AddDeviceActivity.class).setup()) {
            AddDeviceActivity activity = controller.get();
            // Drops the starts made during setup, so the next started activity is the settings
            // one.
            shadowOf(activity).clearNextStartedActivities();
            activity.findViewById(R.id.layout_settings).performClick();
            assertEquals("android.settings.SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());

            ((EditText) activity.findViewById(R.id.et_device_name)).setText("Kitchen tablet");
            activity.findViewById(R.id.btn_submit).performClick();
            String expired = activity.getString(R.string.subscription_expired);
            // Waits until the toast has been shown and the activity is finishing.
            waitFor(() -> expired.equals(String.valueOf(ShadowToast.getTextOfLatestToast())) && activity.isFinishing());
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
            assertTrue(started.getBooleanExtra("isExpired", false));
            // The expiry must also end the session.
            assertFalse(prefs.isLoggedIn());
        }
    }

    @Test
    public void anEmptyNameIsRefusedOnTheFieldABlankOneByTheServerAndOfflineIsToasted() throws Exception {
        try (ActivityController<AddDeviceActivity> controller = Robolectric.buildActivity(AddDeviceActivity.class).setup()) {
            AddDeviceActivity activity = controller.get();
            // An empty name is refused on the field itself, with no server call.
            activity.findViewById(R.id.btn_submit).performClick();
            shadowOf(getMainLooper()).idle();
            EditText name = activity.findViewById(R.id.et_device_name);
            assertEquals("Device name is required.", String.valueOf(name.getError()));
            // a blank name passes here and the server's refusal is toasted
            name.setText("   ");
            activity.findViewById(R.id.btn_submit).performClick();
            // The server's refusal text is toasted as it comes back, and the screen stays open.
            waitFor(() -> "The name field is required.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            assertFalse(activity.isFinishing());

            // Cleared so the assertNull below shows that the offline path sets no field error.
            name.setError(null);
            // A null active network makes the device look offline.
            shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
            activity.findViewById(R.id.btn_submit).performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
            assertNull(name.getError());
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void aDeniedLocationPermissionExplainsOrLeadsToTheAppSettings() throws Exception {
        // Overrides the permission granted in setUp.
        shadowOf(SimiApp.instance).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        try (ActivityController<AddDeviceActivity> controller = Robolectric.buildActivity(AddDeviceActivity.class).setup()) {
            locationPermissionDenied(controller.get());
        }
    }

    /**
     * With GPS off, opening the screen asks for the location settings at once; a cancelled return
     * asks again, and only after the provider is on and the result is OK does a fix reach the
     * fragment.
     */
    @Test
    public void locationOffOpensTheLocationSettingsUntilItIsOn() throws Exception {
        LocationManager locationManager = (LocationManager) SimiApp.instance.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        try (ActivityController<AddDeviceActivity> controller = Robolectric.buildActivity(AddDeviceActivity.class).setup()) {
            AddDeviceActivity activity = controller.get();
            ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
            // The provider is still off, so the screen is expected to ask again.
            shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
            shadowOf(getMainLooper()).idle();
            settings = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
            shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
            shadowOf(getMainLooper()).idle();
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(48.85);
            fix.setLongitude(2.35);
            shadowOf(locationManager).simulateLocation(fix);
            shadowOf(getMainLooper()).idle();
            AddDeviceFragment fragment = (AddDeviceFragment) ((NavHostFragment) activity.getSupportFragmentManager()
                    .findFragmentById(R.id.nav_host_fragment)).getChildFragmentManager().getPrimaryNavigationFragment();
            // A delta of 0 requires the exact coordinates of the fix.
            assertEquals(48.85, fragment.latitude, 0);
            assertEquals(2.35, fragment.longitude, 0);
        }
    }
}
