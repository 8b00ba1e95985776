/*
 * Tests MainActivity's launch under Robolectric: the auto-login decision at start-up, the Auth0
 * sign-in from the welcome screen with the server's user and device checks, the FCM token update,
 * and the group-selection screen's loading, empty, error, pick and menu paths. Each test builds
 * its own activity in try-with-resources so it is closed at the end, and reads navigation through
 * the nav and current helpers on the nav host. Sign-in outcomes are steered through the auth0.*
 * system properties, and server answers through StubServer.fail, proxy.target and proxy.hold.
 * nextStarted removes the start it returns from the queue.
 */
package com.ralvemex.app.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;
import com.auth0.android.authentication.storage.CredentialsManager;
import com.auth0.android.authentication.storage.SharedPreferencesStorage;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ralvemex.app.AddDeviceActivity;
import com.ralvemex.app.MainActivity;
import com.ralvemex.app.ProfileActivity;
import com.ralvemex.app.services.MyFirebaseMessagingService;
import com.ralvemex.app.ui.group_selection.GroupSelectionFragment;
import com.ralvemex.app.ui.welcome.WelcomeFragment;
import com.simiconnect.similauncher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import app.allapps.ProfileDao2;
import app.base.SingletonC;
import app.model3.Profile;
import app.model3.ScreenSaver;
import app.popup.AppUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubs.server.StubServer;
import app.popup.PreferenceStore;

/**
 * The start-up, welcome sign-in and group-selection jobs, from MainActivity as the launcher starts
 * it, against the replacement server and the Auth0 stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountsScreensTest extends AccountsServerTest {
    private PreferenceStore prefs;

    @Before
    public void openPrefs() {
        // Opens a new PreferenceStore on the application context for each test.
        prefs = new PreferenceStore(app);
    }

    private static NavController nav(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    private static Fragment current(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static String nextStarted(MainActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // An explicit intent gives its class name and an implicit one gives its action.
        // getNextStartedActivity removes the intent, so a second call returns the next start or
        // null.
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
    }

    @Test
    public void autoLoginNeedsTheLoginFlagAsWellAsTheCredentials() throws Exception {
        signIn("stub-access-token-kiosk");
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            // Advances the main looper clock by 2000 ms, so work posted with delays of up to two
            // seconds runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            // Stored credentials without the login flag leave the activity on welcome, with
            // nothing started.
            assertEquals(R.id.welcomeFragment, nav(activity).getCurrentDestination().getId());
            assertEquals(null, shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void autoLoginRefusedOrOfflineStaysOnWelcomeAndEndsTheSplash() throws Exception {
        // A sign-in the server does not know: check-device is refused with its message.
        signIn("stub-access-token-revoked");
        // Setting the login flag makes start-up take the auto-login path, which calls
        // check-device.
        prefs.preferences.edit().putBoolean(prefs.loginKey, true).commit();
        // The first pass expects the server's refusal. The second pass runs after goOffline and
        // expects the network error.
        String[] messages = {"Unauthenticated.", app.getString(R.string.network_error)};
        for (String message : messages) {
            try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
                MainActivity activity = controller.get();
                // Polls until the activity clears actionPending, then reads the toast.
                await(() -> !activity.actionPending);
                assertEquals(message, ShadowToast.getTextOfLatestToast());
                assertEquals(R.id.welcomeFragment, nav(activity).getCurrentDestination().getId());
                assertFalse(activity.isFinishing());
                assertEquals(null, shadowOf(activity).getNextStartedActivity());
            }
            goOffline();
        }
        // check-device was reached during the online pass.
        assertTrue(proxy.saw("GET /user/device/check-device", ""));
    }

    @Test
    public void expiredRestartOpensGroupSelectionOnce() throws Exception {
        signIn("stub-access-token-kiosk");
        prefs.preferences.edit().putBoolean(prefs.loginKey, true).commit();
        // With the isExpired extra, the activity shows group selection instead of starting another
        // activity.
        Intent intent = new Intent(app, MainActivity.class).putExtra("isExpired", true);
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup()) {
            MainActivity activity = controller.get();
            idle();
            assertEquals(R.id.groupSelectionFragment, nav(activity).getCurrentDestination().getId());
            assertEquals(null, shadowOf(activity).getNextStartedActivity());
            // Taking the activity through stop and start again leaves it on group selection, with
            // no further navigation.
            controller.pause().stop().start();
            assertEquals(R.id.groupSelectionFragment, nav(activity).getCurrentDestination().getId());
        }
    }

    @Test
    public void signInOfAKnownDeviceRegistersItAndOpensTheProfiles() throws Exception {
        System.setProperty("auth0.access_token", "stub-access-token-kiosk");
        // Reads the credentials through SharedPreferencesStorage on the same context, where the
        // sign-in stores them.
        CredentialsManager credentials = new CredentialsManager(new AuthenticationAPIClient(new Auth0(app)), new SharedPreferencesStorage(app));
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            idle();
            // No credentials are stored before the tap.
            assertFalse(credentials.hasValidCredentials());
            WelcomeFragment welcome = (WelcomeFragment) current(activity);
            welcome.mBinding.btnSignIn.performClick();
            await(() -> prefs.isLoggedIn());
            assertTrue(credentials.hasValidCredentials());
            String token = FirebaseMessaging.getInstance().getToken().getResult();
            // The token that FirebaseMessaging returns is stored, and the same token appears in
            // the update-fcm body below.
            assertEquals(token, prefs.getFcmToken());
            assertEquals("1", prefs.preferences.getString(prefs.userGroupIdKey, null));
            assertEquals("Home", prefs.preferences.getString(prefs.userGroupNameKey, null));
            // The stored device id matches the mac_address sent in the update-fcm body.
            assertEquals("hall-tablet-0001", prefs.getDeviceId());
            assertTrue(proxy.saw("PUT /user/device/update-fcm", "{\"mac_address\":\"hall-tablet-0001\",\"fcm_token\":\"" + token + "\"}"));
            assertEquals(ProfileActivity.class.getName(), nextStarted(activity));
        }
    }

    @Test
    public void aTapAtTheCentreOfSignInStartsTheSignIn() throws Exception {
        System.setProperty("auth0.access_token", "stub-access-token-kiosk");
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            idle();
            View signIn = ((WelcomeFragment) current(activity)).mBinding.btnSignIn;
            int[] at = new int[2];
            signIn.getLocationOnScreen(at);
            // The centre of the button in screen coordinates: left + width / 2 and top + height /
            // 2.
            float x = at[0] + signIn.getWidth() / 2f, y = at[1] + signIn.getHeight() / 2f;
            long now = SystemClock.uptimeMillis();
            // A down and an up at the same point, 50 ms apart, make a tap. It goes through the
            // activity's touch dispatch rather than performClick.
            activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
            await(() -> prefs.isLoggedIn());
        }
    }

    @Test
    public void signInOfANewDeviceOpensGroupSelection() throws Exception {
        // A device id the server does not know leads to group selection, and the login flag stays
        // unset.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "new-tablet-0002");
        System.setProperty("auth0.access_token", "stub-access-token-kiosk");
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            idle();
            ((WelcomeFragment) current(activity)).mBinding.btnSignIn.performClick();
            await(() -> nav(activity).getCurrentDestination().getId() == R.id.groupSelectionFragment);
            assertFalse(prefs.isLoggedIn());
        }
    }

    @Test
    public void accessChecksLogOutWithTheirMessage() throws Exception {
        // Each row holds an access token and the expected toast. A null toast means the test
        // expects the message dialog instead.
        String[][] cases = {
                {"stub-access-token-admin", null},
                {"stub-access-token-nolauncher", app.getString(R.string.access_launcher)},
                {"stub-access-token-new", app.getString(R.string.complete_account)},
        };
        for (String[] each : cases) {
            System.setProperty("auth0.access_token", each[0]);
            try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
                MainActivity activity = controller.get();
                idle();
                // Clears the previous toast and dialog, so the awaits only see what this tap
                // produces.
                ShadowToast.reset();
                AppUtils.messageDialog = null;
                ((WelcomeFragment) current(activity)).mBinding.btnSignIn.performClick();
                if (each[1] == null) {
                    await(() -> AppUtils.messageDialog != null && AppUtils.messageDialog.isShowing());
                } else {
                    await(() -> each[1].equals(ShadowToast.getTextOfLatestToast()));
                }
                assertEquals(R.id.welcomeFragment, nav(activity).getCurrentDestination().getId());
                // Every case ends on welcome without the login flag.
                assertFalse(prefs.isLoggedIn());
            }
        }
    }

    @Test
    public void signInOfflineOnlyTellsSo() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            idle();
            // Going offline after start-up means only the tap meets the missing network.
            goOffline();
            ((WelcomeFragment) current(activity)).mBinding.btnSignIn.performClick();
            idle();
            assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void signInAndGroupListErrorsStayOnTheirScreen() throws Exception {
        CredentialsManager credentials = new CredentialsManager(new AuthenticationAPIClient(new Auth0(app)), new SharedPreferencesStorage(app));
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            idle();
            WelcomeFragment welcome = (WelcomeFragment) current(activity);
            // Auth0 fails: the loading dialog closes, the failure is said and nothing is asked of the server.
            System.setProperty("auth0.failure", "a0.authentication_canceled");
            welcome.mBinding.btnSignIn.performClick();
            // The dialog is taken right after the click and before idling, so it is the loading
            // dialog shown by the tap.
            Dialog loading = ShadowDialog.getLatestDialog();
            idle();
            assertFalse(loading.isShowing());
            assertEquals("The sign-in failed.", ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
            assertFalse(credentials.hasValidCredentials());
            // A failed Auth0 sign-in never reaches GET /user.
            assertFalse(proxy.saw("GET /user ", ""));
            System.clearProperty("auth0.failure");

            // Auth0 passes but GET user is refused: its message; the logout only opens the sign-out page, the credentials stay stored.
            String refused = app.getString(R.string.internal_server_error);
            System.setProperty("auth0.access_token", "stub-access-token-kiosk");
            StubServer.fail("GET /user");
            welcome.mBinding.btnSignIn.performClick();
            await(() -> ShadowToast.getLatestToast() != null);
            assertEquals(refused, ShadowToast.getTextOfLatestToast());
            assertTrue(credentials.hasValidCredentials());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertFalse(proxy.saw("GET /user/device/check-device", ""));

            // The user passes but check-device is refused: its message, no login flag, no device registered.
            proxy.target = StubServer.start(0);
            StubServer.fail("GET /user/device/check-device");
            ShadowToast.reset();
            welcome.mBinding.btnSignIn.performClick();
            await(() -> ShadowToast.getLatestToast() != null);
            assertEquals(refused, ShadowToast.getTextOfLatestToast());
            assertTrue(proxy.saw("GET /user/device/check-device", ""));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertFalse(prefs.isLoggedIn());
            assertFalse(proxy.saw("PUT /user/device/update-fcm", ""));
            assertEquals(R.id.welcomeFragment, nav(activity).getCurrentDestination().getId());

            // The group list refused by the server: the retry button and the message, no cards.
            StubServer.fail("GET /user-has-group/get-user-groups");
            ShadowToast.reset();
            // Follows the welcome action straight to group selection, without signing in.
            nav(activity).navigate(R.id.action_welcomeFragment_to_groupSelectionFragment);
            idle();
            GroupSelectionFragment groups = (GroupSelectionFragment) current(activity);
            await(() -> ShadowToast.getLatestToast() != null);
            assertEquals(refused, ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, groups.binding.retryButton.getVisibility());
            assertEquals(0, groups.getGroupSelectionAdapter().getItemCount());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void refreshedFcmTokenIsSentWithTheDeviceId() throws Exception {
        signIn("stub-access-token-kiosk");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // Calls onNewToken directly. The update is sent off the main thread, so the test awaits
        // the request.
        service.onNewToken("token-from-refresh");
        await(() -> proxy.saw("PUT /user/device/update-fcm", "token-from-refresh"));
        assertTrue(proxy.saw("PUT /user/device/update-fcm", "hall-tablet-0001"));
    }

    @Test
    public void welcomeSignUpButtonAndWebsiteLinkOpenWhatTheyName() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            idle();
            WelcomeFragment welcome = (WelcomeFragment) current(activity);
            welcome.mBinding.btnSignUp.performClick();
            assertEquals("android.settings.SETTINGS", nextStarted(activity));
            android.text.Spanned text = (android.text.Spanned) welcome.mBinding.tvNotAMember.getText();
            android.text.style.ClickableSpan[] links = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class);
            // The link's span starts 15 characters before the end, so it covers the last 15
            // characters of the text.
            assertEquals(text.length() - 15, text.getSpanStart(links[0]));
            // Calls the span's onClick directly instead of sending a touch.
            links[0].onClick(welcome.mBinding.tvNotAMember);
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("https://company.example", view.getDataString());
        }
    }

    private GroupSelectionFragment openGroups(ActivityController<MainActivity> controller) throws Exception {
        MainActivity activity = controller.get();
        idle();
        nav(activity).navigate(R.id.action_welcomeFragment_to_groupSelectionFragment);
        idle();
        GroupSelectionFragment groups = (GroupSelectionFragment) current(activity);
        // Waits until either cards arrive or the empty view shows, so both the filled and the
        // empty tests can use this helper.
        await(() -> groups.groupItems.size() > 0 || groups.binding.emptyView.getVisibility() == View.VISIBLE);
        return groups;
    }

    private static boolean holdsAProgressBar(View view) {
        if (view instanceof ProgressBar) {
            return true;
        }
        // Searches depth-first. The loop condition repeats the instanceof check, so a leaf view
        // ends the loop without a cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (holdsAProgressBar(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void groupListShowsTheLoadingDialogThenTheUsersGroups() throws Exception {
        signIn("stub-access-token-kiosk");
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            // The latch is set on the proxy before the screen opens, so the group request stays
            // pending while the loading dialog is checked.
            proxy.hold = new CountDownLatch(1);
            GroupSelectionFragment groups;
            Dialog loading;
            try {
                idle();
                nav(controller.get()).navigate(R.id.action_welcomeFragment_to_groupSelectionFragment);
                idle();
                groups = (GroupSelectionFragment) current(controller.get());
                loading = ShadowDialog.getLatestDialog();
                assertTrue(loading.isShowing());
                assertTrue(holdsAProgressBar(loading.getWindow().getDecorView()));
            } finally {
                // The finally block releases the latch even when an assertion fails, so the
                // request is not left waiting.
                proxy.hold.countDown();
                proxy.hold = null;
            }
            await(() -> groups.groupItems.size() > 0);
            assertFalse(loading.isShowing());
            assertEquals(2, groups.getGroupSelectionAdapter().getItemCount());
            assertEquals(View.GONE, groups.binding.emptyView.getVisibility());
            // A portrait screen lays out a linear list; the landscape test expects a grid.
            assertTrue(groups.binding.rvUserGroups.getLayoutManager() instanceof androidx.recyclerview.widget.LinearLayoutManager);
        }
    }

    /** Taps the group's card in the list. */
    private static void pick(GroupSelectionFragment groups, int position) {
        idle();
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the test idles first to let the list bind.
        groups.binding.rvUserGroups.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void pickingAGroupChecksItsSubscriptionFirst() throws Exception {
        signIn("stub-access-token-kiosk");
        // Stores "1" as the group id for the device check, matching the first group in the list.
        prefs.preferences.edit().putString(prefs.userGroupIdForDeviceCheckKey, "1").commit();
        // Home, paid by the tests' set-up and the device's group: its profiles open.
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            pick(openGroups(controller), 0);
            assertEquals(ProfileActivity.class.getName(), nextStarted(controller.get()));
        }
        // The server as shipped pays for no group: each pick answers with the subscription message.
        proxy.target = StubServer.start(0);
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            GroupSelectionFragment groups = openGroups(controller);
            assertEquals(2, groups.groupItems.size());
            // Both groups, at positions 0 and 1, are tried.
            for (int unpaid : new int[]{0, 1}) {
                // Cleared so the assertion only sees a dialog shown by this pick.
                AppUtils.messageDialog = null;
                pick(groups, unpaid);
                assertTrue(AppUtils.messageDialog.isShowing());
                assertEquals(app.getString(R.string.active_subscription),
                        String.valueOf(((TextView) AppUtils.messageDialog.findViewById(R.id.tvMessage)).getText()));
                assertEquals(null, shadowOf(controller.get()).getNextStartedActivity());
            }
        }
    }

    @Test
    public void pickingAnotherGroupStoresItAndAddsTheDevice() throws Exception {
        signIn("stub-access-token-kiosk");
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            GroupSelectionFragment groups = openGroups(controller);
            pick(groups, 0);
            assertEquals("1", prefs.preferences.getString(prefs.userGroupIdKey, null));
            assertEquals(AddDeviceActivity.class.getName(), nextStarted(controller.get()));
        }
    }

    @Test
    public void emptyGroupListSaysSoAndPullToRefreshLoadsAgain() throws Exception {
        // The server is set up before the activity starts, so the first group load already gets an
        // empty list.
        serveGroupsWithoutMembers();
        signIn("stub-access-token-kiosk");
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            GroupSelectionFragment groups = openGroups(controller);
            assertEquals(View.VISIBLE, groups.binding.tvNoGroup.getVisibility());
            assertEquals(0, groups.getGroupSelectionAdapter().getItemCount());

            // Clearing stubs.dir and pointing the proxy at a new server lets the refresh below
            // receive the two groups.
            System.clearProperty("stubs.dir");
            proxy.target = StubServer.start(0);
            // SwipeRefreshLayout keeps its listener in the private mListener field. The test reads
            // it by reflection and calls onRefresh, as a pull gesture would.
            java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            groups.binding.swipeRefresh.setRefreshing(true);
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(groups.binding.swipeRefresh)).onRefresh();
            // The fragment clears the refresh indicator at once, before the reload finishes.
            assertFalse(groups.binding.swipeRefresh.isRefreshing());
            await(() -> groups.getGroupSelectionAdapter().getItemCount() == 2);
            assertEquals(View.GONE, groups.binding.tvNoGroup.getVisibility());
        }
    }

    @Test
    public void groupMenuOpensSettingsAndLogsOut() throws Exception {
        signIn("stub-access-token-kiosk");
        prefs.preferences.edit().putBoolean(prefs.loginKey, true).commit();
        // Reaches the profile DAO through the app's generated component, to seed one profile and
        // one screen saver.
        ProfileDao2 rows = ((SingletonC) app.generatedComponent()).profileRepository.profileDao;
        // runBlocking calls the suspending DAO methods, passing done as their continuation.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> rows.insertProfile(new Profile("1", "http://x/ocean.png", "image/png"), done));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> rows.insertScreenSaver(new ScreenSaver("1", "http://x/clip.mp4", "video/mp4"), done));
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            GroupSelectionFragment groups = openGroups(controller);
            groups.binding.layoutSettings.performClick();
            clickPopupItem(R.id.settings);
            assertEquals("android.settings.SETTINGS", nextStarted(controller.get()));
            groups.binding.layoutSettings.performClick();
            clickPopupItem(R.id.logout);
            await(() -> !prefs.isLoggedIn());
            // Logout removes the FCM token for the device id hall-tablet-0001.
            assertTrue(proxy.saw("PUT /user/device/remove-fcm/hall-tablet-0001", ""));
            assertEquals(MainActivity.class.getName(), nextStarted(controller.get()));
            // Polls for up to 500 × 20 ms = 10 s until the screen-saver row is deleted, idling
            // each time so posted work runs.
            for (int i = 0; i < 500 && BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> rows.getScreenSaver("1", done)) != null; i++) {
                Thread.sleep(20);
                idle();
            }
            assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> rows.getScreenSaver("1", done)));
            assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> rows.getProfile("1", done)));
        }
    }

    @Test
    public void groupListOfflineOffersTheRetryButton() throws Exception {
        signIn("stub-access-token-kiosk");
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            idle();
            android.net.ConnectivityManager cm = app.getSystemService(android.net.ConnectivityManager.class);
            // Keeps the online NetworkInfo so it can be restored after goOffline.
            android.net.NetworkInfo online = cm.getActiveNetworkInfo();
            goOffline();
            nav(activity).navigate(R.id.action_welcomeFragment_to_groupSelectionFragment);
            idle();
            GroupSelectionFragment groups = (GroupSelectionFragment) current(activity);
            assertEquals(View.VISIBLE, groups.binding.retryButton.getVisibility());
            assertEquals(0, groups.groupItems.size());
            // Restores the saved network and marks the default network active before retrying.
            shadowOf(cm).setActiveNetworkInfo(online);
            shadowOf(cm).setDefaultNetworkActive(true);
            groups.binding.retryButton.performClick();
            await(() -> groups.groupItems.size() == 2);
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "land")
    public void groupListIsAGridInLandscape() throws Exception {
        signIn("stub-access-token-kiosk");
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            GroupSelectionFragment groups = openGroups(controller);
            assertTrue(groups.binding.rvUserGroups.getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager);
            assertEquals(1, groups.binding.rvUserGroups.getItemDecorationCount());
        }
    }
}
