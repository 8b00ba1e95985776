/*
 * Robolectric tests of the device-location report sent from ProfileActivity. setUp signs in, sets
 * the device id and keeps the LocationManager. Each test sets the permission and GPS provider
 * state before building the activity, because the activity acts on them as soon as it starts. fix
 * pushes a GPS Location through the shadow LocationManager and idles the main looper. reported
 * then waits for the fragment's view model to hold a successful response and reads the "point" map
 * echoed back. The tests also cover the location-settings loop when GPS is off, a toast for a
 * device the server does not know, and the denied-permission path.
 */
package com.ralvemex.app.profiles;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.navigation.fragment.NavHostFragment;

import com.ralvemex.app.ProfileActivity;
import com.ralvemex.app.SimiApp;
import com.ralvemex.app.ui.profile.ProfileFragment;
import com.simiconnect.similauncher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.location.UpdateLocationResponse;
import app.network.Resource;
import app.popup.PreferenceStore;

/**
 * The device location report of the profile screen: permission and location-settings
 * flow, fixes through the location stand-in, PUT update-device-location on the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileLocationTest extends ProfilesServerTest {
    private LocationManager locationManager;
    private PreferenceStore prefs;

    @Before
    public void setUp() {
        prefs = signIn("hall-tablet-0001");
        // The device id equals the signed-in name. aRefusedReportIsToasted overrides it with an id
        // the server does not know.
        prefs.setDeviceId("hall-tablet-0001");
        locationManager = (LocationManager) SimiApp.instance.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Returns the nav host's current destination, the fragment that owns the profile view model.
     */
    private static ProfileFragment profileFragment(ProfileActivity activity) {
        return (ProfileFragment) ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private void gps(boolean on) {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    private void fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // Gives the fix a current timestamp instead of 0.
        location.setTime(System.currentTimeMillis());
        // simulateLocation delivers the fix to registered listeners. The idle runs their
        // callbacks, which send the report.
        shadowOf(locationManager).simulateLocation(location);
        shadowOf(getMainLooper()).idle();
    }

    /** The point the server answered for the last report. */
    private static String reported(ProfileActivity activity) throws InterruptedException {
        ProfileFragment fragment = profileFragment(activity);
        // The profiles LiveData starts as null and can pass through non-success states, so the
        // check polls until status is SUCCESS.
        waitFor(() -> fragment.getProfileViewModel().profiles.getValue() != null
                && fragment.getProfileViewModel().profiles.getValue().status == Resource.Status.SUCCESS);
        Resource<UpdateLocationResponse> result = fragment.getProfileViewModel().profiles.getValue();
        // String.valueOf of the echoed map; fix(-33.8, 151.2) gives "{lng=151.2, lat=-33.8}", in
        // the order the response map holds.
        return String.valueOf(((Map<?, ?>) result.data.getData()).get("point"));
    }

    @Test
    public void aLocationFixIsSentWithItsCoordinates() throws Exception {
        shadowOf(SimiApp.instance).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        gps(true);
        // Closing the controller at the end of the block tears down the activity even when an
        // assertion fails.
        try (ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup()) {
            fix(-33.8, 151.2);
            assertEquals("{lng=151.2, lat=-33.8}", reported(controller.get()));
        }
    }

    @Test
    public void locationOffOpensTheLocationSettingsUntilItIsOn() throws Exception {
        shadowOf(SimiApp.instance).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        gps(false);
        try (ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup()) {
            ProfileActivity activity = controller.get();
            // With GPS off, starting the activity opens the location settings for a result, with
            // request code 0.
            ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
            assertEquals(0, settings.requestCode);
            // back without switching it on: asked again
            shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
            shadowOf(getMainLooper()).idle();
            settings = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
            // The provider is switched on before the result arrives, so the check that follows
            // finds GPS on and opens no further settings screen.
            gps(true);
            shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
            shadowOf(getMainLooper()).idle();
            fix(48.85, 2.35);
            assertEquals("{lng=2.35, lat=48.85}", reported(activity));
        }
    }

    @Test
    public void aRefusedReportIsToasted() throws Exception {
        shadowOf(SimiApp.instance).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        gps(true);
        // An id unknown to the server makes it refuse the report with "Device not found.".
        prefs.setDeviceId("unknown-tablet");
        try (ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup()) {
            fix(-33.8, 151.2);
            // The toast appears only after the network answer, hence the polling.
            waitFor(() -> "Device not found.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        }
    }

    @Test
    public void aDeniedPermissionExplainsOrLeadsToTheAppSettings() throws Exception {
        // No location permission is granted in this test, so the activity starts on the denied
        // path.
        try (ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup()) {
            locationPermissionDenied(controller.get());
        }
    }
}
