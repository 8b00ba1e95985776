package com.ralvemex.app.profiles;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.auth0.android.Auth0;
import com.ralvemex.app.SignInSupport;
import com.ralvemex.app.SimiApp;
import com.simiconnect.similauncher.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import app.popup.PreferenceStore;
import stubs.server.StubServer;

/**
 * Starts the replacement server once per test class, before the app (and its Retrofit) is built,
 * and gives each test fresh server data.
 */
public abstract class ProfilesServerTest {
    private static int port;

    @BeforeClass
    public static void startServer() throws Exception {
        port = StubServer.start(0);
        System.setProperty("base_url", "http://127.0.0.1:" + port + "/");
    }

    /** Fresh server data for each test, on the port the application was built with. */
    @Before
    public void restartServer() throws Exception {
        for (int attempt = 0; ; attempt++) {
            try {
                SignInSupport.startServer(port);
                return;
            } catch (java.net.BindException e) {
                if (attempt == 100) throw e;
                Thread.sleep(50);
            }
        }
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
        System.clearProperty("base_url");
    }

    /** Signs this device in through the Auth0 stand-in, in group 1. */
    static PreferenceStore signIn(String androidId) {
        SimiApp app = SimiApp.instance;
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        SignInSupport.signIn(app);
        PreferenceStore prefs = new PreferenceStore(app);
        prefs.preferences.edit().putString(prefs.userGroupIdKey, "1").commit();
        return prefs;
    }

    /** GET of a server path with the app's headers, as the server answers it. */
    static String serverAnswer(String path) throws java.io.IOException {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("base_url") + path).openConnection();
        app.popup.AppUtils.INSTANCE.getHeaders().forEach(connection::setRequestProperty);
        try (java.io.InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** Denies the permission the activity asked for last and returns the dialog that follows. */
    static AlertDialog deny(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // the framework's own delivery, which also ends the pending request
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_DENIED});
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
                ReflectionHelpers.ClassParameter.from(int.class, request.requestCode), ReflectionHelpers.ClassParameter.from(Intent.class, answer));
        shadowOf(getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Presses the dialog's positive button and checks that the permission is asked for again. */
    static void asksAgain(Activity activity, AlertDialog dialog, String permission) {
        shadowOf(activity).clearNextStartedActivities();
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent prompt = shadowOf(activity).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, prompt.getAction());
        assertEquals(permission, prompt.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)[0]);
    }

    /**
     * The location permission prompt of the profile and add-device screens, denied: once with the
     * rationale (asked again), then for good (the app's settings page, or exit).
     */
    static void locationPermissionDenied(Activity activity) {
        String permission = "android.permission.ACCESS_FINE_LOCATION";
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        AlertDialog rationale = deny(activity);
        assertEquals(activity.getString(R.string.please_enable_permission), message(rationale));
        asksAgain(activity, rationale, permission);

        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, false);
        AlertDialog settings = deny(activity);
        assertEquals(activity.getString(R.string.please_enable_location), message(settings));
        shadowOf(activity).clearNextStartedActivities();
        press(settings, DialogInterface.BUTTON_POSITIVE);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:" + activity.getPackageName(), started.getDataString());
        press(settings, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
