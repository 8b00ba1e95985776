/*
 * Checks the app's start under Robolectric. The server runs once per class, with its URL in
 * base_url. Each test builds MainActivity, advances the main looper and checks where navigation
 * ends: welcome without a sign-in; after a sign-in, ProfileActivity for one device id and group
 * selection for another.
 */
package com.ralvemex.app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.storage.CredentialsManager;
import com.simiconnect.similauncher.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.popup.PreferenceStore;
import stubs.server.StubServer;

/**
 * The program's start through its own wiring: the real application class, components and view
 * models, the replacement server started in-process, sign-in through the Auth0 stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WiringStartTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // The port that startServer returns goes into the URL before any test builds an activity;
        // startServer also marks every group except Office active.
        System.setProperty("base_url", "http://127.0.0.1:" + SignInSupport.startServer(0) + "/");
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
        // Cleared so that StartApp, if run later in the same JVM, starts its own server instead of
        // reusing this stopped server's URL.
        System.clearProperty("base_url");
    }

    @Test
    public void startEndsTheSplashAndShowsTheWelcomeScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertTrue("the splash stays while the start is pending", activity.actionPending);
        // R.integer.orientation_type 0 is portrait; the navigation bar stays hidden, also on focus.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        int immersive = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // Only the two immersive bits are compared, so other flags on the decor view don't affect
        // the result.
        assertEquals(immersive, activity.getWindow().getDecorView().getSystemUiVisibility() & immersive);
        controller.windowFocusChanged(true);
        int focused = immersive | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        assertEquals(focused, activity.getWindow().getDecorView().getSystemUiVisibility() & focused);

        // Moves the main looper's clock ahead by 2 s, so tasks posted with delays up to that run
        // now, after which the splash must be over.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));

        assertFalse(activity.actionPending);
        assertEquals(R.id.welcomeFragment, navHost(activity).getNavController().getCurrentDestination().getId());
        assertTrue(activity.findViewById(R.id.btn_sign_in).isShown());
        activity.onBackPressed();
        assertFalse("Back does nothing", activity.isFinishing());
    }

    @Test
    public void autoLoginRoutesAKnownDeviceToTheProfilesAndAnUnknownOneToGroupSelection() throws Exception {
        signIn("hall-tablet-0001");
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity known = controller.get();
            // peek leaves the intent recorded, so getNextStartedActivity on the next line still
            // finds it and consumes it.
            await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(known.isFinishing());
            assertFalse(known.actionPending);
        }

        // The credentials and login flag from signIn stay; only the device id changes before a
        // second MainActivity is built.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "not-registered-0002");
        MainActivity unknown = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> navHost(unknown).getNavController().getCurrentDestination().getId() == R.id.groupSelectionFragment);
        assertFalse(unknown.actionPending);
        assertFalse(unknown.isFinishing());
    }

    /** The device id, a sign-in through the Auth0 stand-in kept as the app keeps it, and the login flag. */
    private static void signIn(String androidId) {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        CredentialsManager credentialsManager = SignInSupport.signIn(app);
        assertTrue(credentialsManager.hasValidCredentials());
        PreferenceStore preferences = new PreferenceStore(app);
        // apply updates the in-memory preferences at once, so the activity built right after sees
        // the flag.
        preferences.preferences.edit().putBoolean(preferences.loginKey, true).apply();
    }

    private static NavHostFragment navHost(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Makes a missing host fail here as an assertion, not later as a NullPointerException.
        assertNotNull(host);
        return host;
    }

    /** Retrofit answers on an OkHttp thread; the results arrive through the main looper. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // A wall-clock limit of 10 s. The looper is idled once before the first check so that
        // results already posted are handled.
        long deadline = System.currentTimeMillis() + 10_000;
        shadowOf(getMainLooper()).idle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // The sleep gives the network thread time to post; idling then runs what it posted on
            // the main thread.
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        // The condition is checked once more after the loop, so a timeout fails the test here.
        assertTrue(condition.getAsBoolean());
    }
}
