package com.ralvemex.app.profiles;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.EditText;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.authentication.storage.CredentialsManager;
import com.auth0.android.authentication.storage.SharedPreferencesStorage;
import com.auth0.android.callback.Callback;
import com.auth0.android.provider.WebAuthProvider;
import com.auth0.android.result.Credentials;
import com.ralvemex.app.AddDeviceActivity;
import com.ralvemex.app.ProfileActivity;
import com.ralvemex.app.SimiApp;
import com.simiconnect.similauncher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.popup.PreferenceStore;

/**
 * Registering this device from AddDeviceActivity (J-P-12..14), signed in through the Auth0
 * stand-in, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceScreenTest extends ProfilesServerTest {
    private PreferenceStore prefs;

    @Before
    public void signIn() {
        SimiApp app = SimiApp.instance;
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "kitchen-tablet-0003");
        WebAuthProvider.login(new Auth0(app)).start(app, new Callback<Credentials, AuthenticationException>() {
            @Override
            public void onSuccess(Credentials result) {
                new CredentialsManager(new AuthenticationAPIClient(new Auth0(app)), new SharedPreferencesStorage(app)).saveCredentials(result);
            }

            @Override
            public void onFailure(AuthenticationException error) {
                throw error;
            }
        });
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        prefs = new PreferenceStore(app);
        prefs.preferences.edit().putString(prefs.userGroupIdKey, "1").commit();
        shadowOf(getMainLooper()).idle();
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void aNamedDeviceIsRegisteredAndTheProfilePickerOpens() throws Exception {
        try (ActivityController<AddDeviceActivity> controller = Robolectric.buildActivity(AddDeviceActivity.class).setup()) {
            AddDeviceActivity activity = controller.get();
            ((EditText) activity.findViewById(R.id.et_device_name)).setText("Kitchen tablet");
            activity.findViewById(R.id.btn_submit).performClick();
            waitFor(activity::isFinishing);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(ProfileActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("Kitchen tablet", prefs.preferences.getString(prefs.deviceNameKey, null));
            assertTrue(prefs.isLoggedIn());
        }
    }

    @Test
    public void anEmptyNameIsRefusedOnTheField() throws Exception {
        try (ActivityController<AddDeviceActivity> controller = Robolectric.buildActivity(AddDeviceActivity.class).setup()) {
            AddDeviceActivity activity = controller.get();
            activity.findViewById(R.id.btn_submit).performClick();
            shadowOf(getMainLooper()).idle();
            EditText name = activity.findViewById(R.id.et_device_name);
            assertEquals("Device name is required.", String.valueOf(name.getError()));
        }
    }
}
