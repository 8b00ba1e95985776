/*
 * Drives the all-apps picker inside HomeActivity: opening it from the home page's apps button,
 * ticking apps, saving to the server, handling a refused or offline save, select-all, search and
 * back, and package install and removal broadcasts. Each test starts the home activity through
 * LauncherTestSupport and waits for the picker's appList to fill before acting. Results are
 * checked in three places: the fragment the navigation host shows, the Room table reached through
 * the picker's view model, and the server's allowed-apps list, fetched with a plain HTTP request
 * that carries the app's headers.
 */
package com.ralvemex.app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvemex.app.HomeActivity;
import com.ralvemex.app.MainActivity;
import com.ralvemex.app.PagerFragment;
import com.ralvemex.app.SimiApp;
import com.ralvemex.app.ui.all_apps.AllAppsFragment;
import com.ralvemex.app.ui.home.HomeFragment;
import com.simiconnect.similauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.allapps.AppsDao;
import app.model3.AppInfo;
import app.popup.AppUtils;
import app.popup.PreferenceStore;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Picking the profile's allowed apps from the launcher's apps button, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class AllowedAppsPickerTest extends LauncherTestBase {
    /**
     * The navigation host's primary navigation fragment is the destination on screen, which tests
     * compare with PagerFragment or the picker itself.
     */
    private static Object shownFragment(HomeActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home_nav_host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * The list fills asynchronously after the click, so the helper waits for at least three apps
     * before returning the picker.
     */
    private static AllAppsFragment openPicker(HomeActivity activity) throws InterruptedException {
        HomeFragment home = LauncherTestSupport.launcherPage(activity);
        home.getMBinding().allAppsButton.performClick();
        LauncherTestSupport.idle();
        AllAppsFragment picker = (AllAppsFragment) shownFragment(activity);
        LauncherTestSupport.waitFor(() -> picker.appList.size() >= 3);
        return picker;
    }

    /** A finger's tap at the centre of the view where the screen shows it. */
    private static void tap(HomeActivity activity, View view) {
        // Location on screen plus half the size gives the centre: a view at (20, 100) sized 200 by
        // 60 is tapped at (120, 130). Down and up share one time, so no long press is detected.
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        long time = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(time, time, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
            // Dispatching through the decor view makes the touch go through window hit testing,
            // unlike performClick.
            activity.getWindow().getDecorView().dispatchTouchEvent(event);
            event.recycle();
        }
        LauncherTestSupport.idle();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aCheckedAppIsAllowedOnTheServerAndThePickerCloses() throws Exception {
        HomeActivity activity = LauncherTestSupport.startHome().get();
        AllAppsFragment picker = openPicker(activity);

        RecyclerView list = picker.binding.rvAllApps;
        // Ends as the adapter position of org.example.notallowed; the tap needs that app listed
        // and laid out.
        int other = -1;
        for (int i = 0; i < picker.appList.size(); i++) {
            if (picker.appList.get(i).packageName.equals("org.example.notallowed")) other = i;
        }
        tap(activity, list.findViewHolderForAdapterPosition(other).itemView);
        // The counter reads selected over total, for example "1/3" after one tick among three
        // apps.
        assertEquals("1/" + picker.appList.size(), picker.binding.selectedAppCount.getText().toString());

        List<Boolean> syncing = new ArrayList<>();
        // observeForever records every value syncing takes, so a true that quickly turns back to
        // false is still seen.
        SimiApp.instance.syncing.observeForever(syncing::add);
        tap(activity, picker.binding.layoutDone);
        // Done returns to PagerFragment once the save succeeds.
        LauncherTestSupport.waitFor(() -> shownFragment(activity) instanceof PagerFragment);
        assertTrue(shownFragment(activity) instanceof PagerFragment);
        // The server's raw answer is checked with contains, not parsed.
        assertTrue(allowedOnServer().contains("org.example.notallowed"));
        // stored as allowed here too, and the home screen told to sync
        LauncherTestSupport.waitFor(() -> stored(picker, true).contains("org.example.notallowed") && syncing.contains(Boolean.TRUE));
        assertTrue(stored(picker, true).contains("org.example.notallowed"));
        assertTrue(syncing.contains(Boolean.TRUE));
    }

    @Test
    public void aSaveRefusedByTheServerOrOfflineIsToastedAndThePickerStays() throws Exception {
        HomeActivity activity = LauncherTestSupport.startHome().get();
        AllAppsFragment picker = openPicker(activity);
        // a profile the server does not know: its message is shown once, the save is not repeated
        PreferenceStore prefs = new PreferenceStore(activity);
        // Profile "99" is unknown to the server, whose message "Profile not found." is toasted.
        prefs.preferences.edit().putString(prefs.profileIdKey, "99").commit();
        picker.binding.layoutDone.performClick();
        LauncherTestSupport.waitFor(() -> "Profile not found.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("Profile not found.", ShadowToast.getTextOfLatestToast());
        // Counting toasts, then waiting and idling, shows no second toast, so the failed save is
        // not sent again.
        int toasts = ShadowToast.shownToastCount();
        Thread.sleep(200);
        LauncherTestSupport.idle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        // The view model keeps the failed Resource, with status 2.
        assertEquals(2, picker.getViewModel().getAppStats().getValue().status);

        // With no active network info the app treats the device as offline, and the next save only
        // toasts network_error.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        picker.binding.layoutDone.performClick();
        LauncherTestSupport.idle();

        assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        // assertSame shows the very same picker instance is still on screen.
        assertSame(picker, shownFragment(activity));
    }

    @Test
    public void selectAllSearchAndBack() throws Exception {
        HomeActivity activity = LauncherTestSupport.startHome().get();
        AllAppsFragment picker = openPicker(activity);
        int total = picker.appList.size();
        // The checkbox toggles every app: the first click gives "N/N" and all allowed, the second
        // "0/N" and none.
        picker.binding.cbAppSelect.performClick();
        assertEquals(total + "/" + total, picker.binding.selectedAppCount.getText().toString());
        assertTrue(picker.appList.stream().allMatch(app -> app.allowed));
        picker.binding.cbAppSelect.performClick();
        assertEquals("0/" + total, picker.binding.selectedAppCount.getText().toString());
        assertTrue(picker.appList.stream().noneMatch(app -> app.allowed));

        // The search text filters the adapter to a single row, the not-allowed app.
        picker.binding.edittextAllAppSearch.setText("OTH");
        assertEquals(1, picker.getAllAppsAdapter().getItemCount());
        assertEquals("org.example.notallowed", picker.getAllAppsAdapter().apps.get(0).packageName);

        picker.binding.imgBack.performClick();
        LauncherTestSupport.idle();
        assertTrue(shownFragment(activity) instanceof PagerFragment);
    }

    @Test
    public void anInstalledAppJoinsTheListAndARemovedOneLeavesTheStoredApps() throws Exception {
        HomeActivity activity = LauncherTestSupport.startHome().get();
        AllAppsFragment picker = openPicker(activity);
        // Installing alone is not enough; the PACKAGE_ADDED broadcast with a package URI makes the
        // picker reload its list.
        LauncherTestSupport.install("org.example.fresh", "Fresh");
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.example.fresh")));
        LauncherTestSupport.waitFor(() -> picker.appList.stream().anyMatch(app -> app.packageName.equals("org.example.fresh")));
        assertTrue(picker.appList.stream().anyMatch(app -> app.packageName.equals("org.example.fresh")));

        // Before removal the app is stored as not allowed; after uninstall and the PACKAGE_REMOVED
        // broadcast its row disappears.
        assertTrue(stored(picker, false).contains("org.example.notallowed"));
        LauncherTestSupport.uninstall(OTHER);
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:org.example.notallowed")));
        LauncherTestSupport.waitFor(() -> !stored(picker, false).contains("org.example.notallowed"));
        assertFalse(stored(picker, false).contains("org.example.notallowed"));
    }

    @Test
    public void anAppInstalledIntoAnEmptyPickerShowsWithItsCountAndTheSyncingPopupGoes() throws Exception {
        // Removing the preinstalled app and MainActivity's launcher filter leaves the launcher
        // query with no results.
        LauncherTestSupport.uninstall(OTHER);
        // Nor is the launcher itself listed: the picker opens with no apps.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).clearIntentFilterForActivity(new ComponentName(RuntimeEnvironment.getApplication(), MainActivity.class));
        HomeActivity activity = LauncherTestSupport.startHome().get();
        LauncherTestSupport.launcherPage(activity).getMBinding().allAppsButton.performClick();
        LauncherTestSupport.idle();
        AllAppsFragment picker = (AllAppsFragment) shownFragment(activity);
        // The empty view appears and the counter reads "0/0" before anything is installed.
        LauncherTestSupport.waitFor(() -> picker.binding.emptyView.getVisibility() == View.VISIBLE);
        assertEquals("0/0", picker.binding.selectedAppCount.getText().toString());

        LauncherTestSupport.install("org.example.fresh", "Fresh");
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.example.fresh")));
        // After one install the list holds one app, unticked, so the counter reads "0/1".
        LauncherTestSupport.waitFor(() -> picker.appList.size() == 1);
        LauncherTestSupport.idle();

        // The syncing popup is dismissed once the list has an app again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, picker.binding.appsList.getVisibility());
        assertEquals(View.GONE, picker.binding.emptyView.getVisibility());
        assertEquals("0/1", picker.binding.selectedAppCount.getText().toString());
    }

    /**
     * A static final is set when the class loads, so tests above can use it; its package matches
     * the URI in the removal broadcasts.
     */
    private static final ComponentName OTHER = new ComponentName("org.example.notallowed", "org.example.notallowed.Main");

    /** Package names of the allowed (or the other) apps in the app's Room table. */
    private static List<String> stored(AllAppsFragment picker, boolean allowed) {
        // The DAO is reached through the view model's repository, so it reads the same database
        // the picker writes.
        AppsDao dao = picker.getViewModel().getAppsRepository().getLocalDataSource().appsDao;
        try {
            // From Java, the lambda receives the continuation and hands it to the suspend DAO
            // call; runBlocking waits for the rows.
            List<AppInfo> rows = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> allowed ? dao.getAllowedApps(continuation) : dao.getDisallowedApps(continuation));
            return rows.stream().map(app -> app.packageName).collect(Collectors.toList());
        } catch (InterruptedException e) {
            // The checked InterruptedException becomes an AssertionError, so the helper can be
            // called inside waitFor lambdas.
            throw new AssertionError(e);
        }
    }

    private static String allowedOnServer() throws Exception {
        // The path is appended to base_url, and the request carries the same headers the app
        // sends.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("base_url") + "allowed-apps/get-all-allowedapps/1").openConnection();
        for (Map.Entry<String, String> header : AppUtils.INSTANCE.getHeaders().entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        // try-with-resources closes the stream; the whole body comes back as UTF-8 text.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
