/*
 * Robolectric checks of the launcher page's side menu, its COVID card, and its reactions to a
 * package install and a sync flag. The side menu is the DrawerFragment under side_menu in
 * HomeFragment's child manager, looked up again at each use. Tests click binding rows and then
 * read the activity start recorded by Robolectric, the navigation destination, preferences, stub
 * server requests or the Room wallpaper row. drawerHas scans the drawer grid's filtered apps and
 * serves as a poll condition.
 */
package com.ralvemex.app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.navigation.fragment.NavHostFragment;

import com.ralvemex.app.HomeActivity;
import com.ralvemex.app.MainActivity;
import com.ralvemex.app.ProfileActivity;
import com.ralvemex.app.SimiApp;
import com.ralvemex.app.ui.drawer.DrawerFragment;
import com.ralvemex.app.ui.home.HomeFragment;
import com.simiconnect.similauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model3.Profile;
import app.model3.ResolvedApp;
import app.popup.PreferenceStore;
import stubs.server.StubServer;

/** The side menu rows, the COVID card, and the package and refresh triggers of the launcher page. */
@RunWith(RobolectricTestRunner.class)
public class LauncherSideMenuTest extends LauncherTestBase {
    /**
     * Casts whatever fragment is registered under side_menu; the result is null if none is
     * attached.
     */
    static DrawerFragment sideMenu(HomeFragment home) {
        return (DrawerFragment) home.getChildFragmentManager().findFragmentById(R.id.side_menu);
    }

    /**
     * Profile details JSON with an image URL on the stub server drives the menu's name and
     * picture. Then the group, profile and COVID rows are clicked in turn.
     */
    @Test
    public void sideMenuShowsTheProfileAndItsRowsOpenGroupSelectionAndTheProfilesAndTheCovidCardItsScreen() throws Exception {
        PreferenceStore prefs = new PreferenceStore(RuntimeEnvironment.getApplication());
        prefs.preferences.edit().putString(prefs.profileDetailsKey, "{\"id\":1,\"name\":\"Reception\",\"image\":\""
                + System.getProperty("base_url") + "files/profile.png\"}").commit();
        HomeActivity activity = LauncherTestSupport.startHome().get();
        HomeFragment home = LauncherTestSupport.launcherPage(activity);
        assertEquals("Reception", sideMenu(home).mBinding.tvProfileName.getText().toString());
        assertTrue(LauncherTestSupport.serverGot("GET /files/profile.png"));
        // The picture arrives only after the server request, so the test polls until the drawable
        // is a BitmapDrawable.
        LauncherTestSupport.waitFor(() -> sideMenu(home).mBinding.imgProfile.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        assertTrue(sideMenu(home).mBinding.imgProfile.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);

        // Change group starts MainActivity with isExpired true and finishes HomeActivity.
        // getNextStartedActivity pops each recorded start, so the next check sees only the profile
        // row's start.
        sideMenu(home).mBinding.layoutChangeGroup.performClick();
        Intent group = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), group.getComponent().getClassName());
        assertTrue(group.getBooleanExtra("isExpired", false));
        assertTrue(activity.isFinishing());

        sideMenu(home).mBinding.layoutManageProfile.performClick();
        assertEquals(ProfileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The card navigates inside the home nav graph, and idle lets the navigation finish before
        // the destination is read.
        home.getMBinding().covidCard.performClick();
        LauncherTestSupport.idle();
        assertEquals(R.id.covidFragment, NavHostFragment.findNavController(home).getCurrentDestination().getId());
    }

    @Test
    public void logoutTellsTheServerClearsTheRowsAndPrefsAndRestartsSignIn() throws Exception {
        LauncherStoredStateTest.store(new Profile("1", "http://127.0.0.1/files/ocean.png", "image/png"));
        HomeActivity activity = LauncherTestSupport.startHome().get();
        HomeFragment home = LauncherTestSupport.launcherPage(activity);
        PreferenceStore prefs = new PreferenceStore(activity);

        sideMenu(home).mBinding.layoutLogout.performClick();
        // Logout ends by finishing the activity, so the finishing flag is the poll condition.
        LauncherTestSupport.waitFor(() -> activity.isFinishing());

        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(prefs.preferences.getString(prefs.profileIdKey, null));
        // The device segment of the path is the ANDROID_ID that the set-up writes.
        assertTrue(StubServer.requests().contains("PUT /user/device/remove-fcm/hall-tablet-0001"));
        // The Room row may be cleared after the activity finishes, so it gets its own wait.
        LauncherTestSupport.waitFor(() -> LauncherStoredStateTest.storedWallpaper() == null);
        assertNull(LauncherStoredStateTest.storedWallpaper());
    }

    @Test
    public void anInstalledAllowedAppJoinsTheDrawerAndTheSyncFlagReloadsTheList() throws Exception {
        android.content.ComponentName camera = new android.content.ComponentName("com.android.camera2", "com.android.camera2.Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).clearIntentFilterForActivity(camera);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removeActivity(camera);
        HomeActivity activity = LauncherTestSupport.startHome().get();
        LauncherTestSupport.launcherPage(activity);
        assertFalse(drawerHas("com.android.camera2"));

        LauncherTestSupport.install("com.android.camera2", "Camera");
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.android.camera2")));
        LauncherTestSupport.waitFor(() -> drawerHas("com.android.camera2"));
        assertTrue(drawerHas("com.android.camera2"));

        // The current app info is kept by reference. Setting syncing to true must produce a new
        // value with status 1, and syncing must end up false again.
        Object before = HomeFragment.instance.getAppsViewModel().getAppInfo().getValue();
        SimiApp.instance.syncing.setValue(true);
        LauncherTestSupport.waitFor(() -> HomeFragment.instance.getAppsViewModel().getAppInfo().getValue() != before
                && HomeFragment.instance.getAppsViewModel().getAppInfo().getValue().status == 1);
        assertEquals(Boolean.FALSE, SimiApp.instance.syncing.getValue());
        assertTrue(HomeFragment.instance.getAppsViewModel().getAppInfo().getValue() != before);
        assertEquals(1, HomeFragment.instance.getAppsViewModel().getAppInfo().getValue().status);
    }

    /**
     * A linear scan by package name that returns true at the first match.
     */
    static boolean drawerHas(String packageName) {
        for (ResolvedApp app : HomeFragment.appDrawerController.appDrawerGrid.filteredApps) {
            if (app.packageName.equals(packageName)) return true;
        }
        return false;
    }
}
