/*
 * Robolectric tests for the allowed-apps grid that HomeActivity reaches through its navigation
 * graph. Before each test, the static singletons are cleared, the active network is given Wi-Fi
 * transport, a device is signed in with profile "1", two launcher activities are registered with
 * the shadow package manager, and five AppInfo rows are written to Room through the dao. openGrid
 * starts HomeActivity, navigates to the grid and waits until its adapter has items. labels and tap
 * then lay out and drive the RecyclerView, and stored reads the allowed rows back from Room.
 * finishHome tears down the controller that openGrid assigns, so every test must call openGrid
 * first.
 */
package com.ralvemex.app.profiles;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvemex.app.HomeActivity;
import com.ralvemex.app.SimiApp;
import com.ralvemex.app.ui.allowed_apps.AllowedAppsFragment;
import com.ralvemex.app.ui.home.HomeFragment;
import com.simiconnect.similauncher.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.allapps.AppsDao;
import app.base.SingletonC;
import app.bootstrap.AppEnvironment;
import app.drawer.AppDrawerGrid;
import app.model3.AppInfo;
import app.popup.PreferenceStore;
import app.popup.SessionConfig;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The allowed-apps grid, a destination of HomeActivity's graph, over the apps stored in Room. */
@RunWith(RobolectricTestRunner.class)
public class AllowedAppsScreenTest extends ProfilesServerTest {
    /**
     * Assigned by openGrid and torn down in finishHome; it stays null until openGrid runs, so
     * finishHome would throw for a test that never opens the grid.
     */
    private ActivityController<HomeActivity> controller;
    /**
     * Room dao from the app's singleton component. It is used both to seed the rows and to check
     * which ones are still allowed after a tap.
     */
    private AppsDao dao;

    @Before
    public void signedInOnWifiWithStoredApps() throws Exception {
        // These static fields outlive an activity, so they are cleared to stop one test's
        // instances from reaching the next.
        HomeFragment.instance = null;
        AppDrawerGrid.shownApps = null;
        AppEnvironment.instance = null;
        SessionConfig.instance = null;
        // The active network is given Wi-Fi transport capabilities, so any connection-type check
        // in the app sees Wi-Fi.
        ConnectivityManager cm = SimiApp.instance.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        PreferenceStore prefs = signIn("hall-tablet-0001");
        // Profile "1" matches the profile value of the first four seeded rows; the grid test
        // expects only the allowed ones among them.
        prefs.preferences.edit().putString(prefs.profileIdKey, "1").commit();
        // Only Clock and Notes are installed. "Gone" exists in Room but not in the package
        // manager, which is what leads to the not-installed toast later.
        install("com.example.clock", "Clock");
        install("com.example.notes", "Notes");
        dao = ((SingletonC) SimiApp.instance.generatedComponent()).appsRepository.getLocalDataSource().appsDao;
        // allowed for profile 1, one of them since uninstalled; not allowed; allowed for profile 2
        List<AppInfo> rows = List.of(new AppInfo("Clock", "com.example.clock", new byte[0], true, "1"),
                new AppInfo("Notes", "com.example.notes", new byte[0], true, "1"),
                new AppInfo("Gone", "com.example.gone", new byte[0], true, "1"),
                new AppInfo("Other", "com.example.other", new byte[0], false, "1"),
                new AppInfo("Chess", "com.example.chess", new byte[0], true, "2"));
        // runBlocking calls the suspend insertAll by passing the continuation c as its last
        // argument. Blocking guarantees the rows are stored before any activity starts.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.insertAll(rows, c));
    }

    @After
    public void finishHome() {
        controller.pause().stop().destroy();
        // Idling runs the callbacks that destroy posted, so nothing is left pending for the next
        // test.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Registers a launcher activity named after the package, for example "com.example.clock"
     * becomes component com.example.clock/com.example.clock.Main, labelled "Clock". The
     * MAIN/LAUNCHER filter makes it answer launcher-intent queries.
     */
    private static void install(String pkg, String label) {
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        shadowOf(SimiApp.instance.getPackageManager()).addActivityIfNotPresent(component).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(SimiApp.instance.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    private NavController nav() {
        // The host is looked up on each call because controller is replaced in every test.
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.home_nav_host);
        return host.getNavController();
    }

    /** Opens HomeActivity, navigates to the grid and waits for the stored apps. */
    private AllowedAppsFragment openGrid() throws Exception {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // Runs the work posted during setup, so the nav host exists before navigate is called.
        shadowOf(getMainLooper()).idle();
        nav().navigate(R.id.allowedAppsFragment);
        shadowOf(getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.home_nav_host);
        // The primary navigation fragment of the host's child manager is the destination now on
        // screen, here the grid.
        AllowedAppsFragment grid = (AllowedAppsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The adapter fills asynchronously from Room. Waiting for a non-zero count avoids reading
        // the empty first state.
        waitFor(() -> grid.getAllowedAppsAdapter().getItemCount() > 0);
        return grid;
    }

    private static List<String> labels(AllowedAppsFragment grid) {
        List<String> labels = new ArrayList<>();
        RecyclerView list = grid.binding.rvAllowedApps;
        // An exact 1080x1920 measure and layout makes the RecyclerView bind view holders. Without
        // it, findViewHolderForAdapterPosition returns null, and so would any item beyond the
        // visible area.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < grid.getAllowedAppsAdapter().getItemCount(); i++) {
            labels.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_app_name)).getText().toString());
        }
        return labels;
    }

    private static void tap(AllowedAppsFragment grid, String label) {
        for (int i = 0; i < grid.getAllowedAppsAdapter().getItemCount(); i++) {
            // Matching uses the adapter's data rather than the shown text, and every matching item
            // is clicked. It relies on an earlier layout, here the one done by labels, so that the
            // holders exist.
            if (grid.getAllowedAppsAdapter().apps.get(i).label.equals(label)) {
                grid.binding.rvAllowedApps.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        // Runs what the click posted: starting an activity, showing a toast or deleting a row.
        shadowOf(getMainLooper()).idle();
    }

    private boolean stored(String pkg) throws InterruptedException {
        // getAllowedApps is a suspend call, so it is run to completion on the test thread. Only
        // package names are compared.
        List<AppInfo> allowed = (List<AppInfo>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.getAllowedApps(c));
        return allowed.stream().anyMatch(app -> app.packageName.equals(pkg));
    }

    @Test
    public void theProfilesAllowedAppsAreShownSearchedAndLaunched() throws Exception {
        AllowedAppsFragment grid = openGrid();
        // The order is insertion order. "Other" (not allowed) and "Chess" (profile "2") are left
        // out.
        assertEquals(List.of("Clock", "Notes", "Gone"), labels(grid));

        tap(grid, "Notes");
        // getNextStartedActivity takes the oldest recorded intent off the queue, so the check
        // below on "Gone" sees only what that tap started.
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("com.example.notes", started.getComponent().getPackageName());

        tap(grid, "Gone");
        // "Gone" has no launcher activity, so a toast is shown instead of a launch.
        assertEquals("App is not installed on the device", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(controller.get()).getNextStartedActivity());
        // The row is deleted asynchronously, so the check polls. InterruptedException is wrapped
        // because the supplier cannot throw checked exceptions.
        waitFor(() -> {
            try {
                return !stored("com.example.gone");
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        // Only the missing app is removed; installed allowed apps keep their rows.
        assertTrue(stored("com.example.clock"));

        // The filter ignores case: "NO" matches "Notes", while neither "Clock" nor "Gone" contains
        // "no" in any case.
        grid.binding.edittextAllowedAppSearch.setText("NO");
        assertEquals(List.of("Notes"), labels(grid));
        grid.binding.edittextAllowedAppSearch.setText("");
        // Clearing the query restores all three items.
        assertEquals(3, grid.getAllowedAppsAdapter().getItemCount());
    }

    /** Runs the drawer's slide to its end: Robolectric draws no frames, which would step it. */
    private static void slide(DrawerLayout drawer) {
        // 50 steps of 20 ms move looper time by 1 s. Each computeScroll lets the drawer advance
        // its settle animation by that much.
        for (int i = 0; i < 50; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    @Test
    public void theDrawerOpensAndBackClosesItAndAddAppsOpensThePicker() throws Exception {
        AllowedAppsFragment grid = openGrid();
        grid.binding.imgDrawer.performClick();
        slide(grid.binding.drawerLayout);
        assertTrue(grid.binding.drawerLayout.isDrawerOpen(Gravity.START));

        // The first back press is taken by the open drawer and closes it.
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        slide(grid.binding.drawerLayout);
        assertFalse(grid.binding.drawerLayout.isDrawerOpen(Gravity.START));
        // the press is consumed: the grid stays
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertEquals(R.id.allowedAppsFragment, nav().getCurrentDestination().getId());

        // "Add apps" navigates from the grid to allAppsFragment.
        grid.binding.layoutAddApps.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(R.id.allAppsFragment, nav().getCurrentDestination().getId());
    }
}
