/*
 * Checks HomeActivity's launcher against the stub server under Robolectric: the start page and
 * swipe, the drawer's allowed apps, launching, removal, the side menu, the drawer, the data row
 * and package broadcasts. Each test starts home through LauncherTestSupport, reaches HomeFragment,
 * then checks views, the home table in HomeDbHelper.database and the stub server's request log.
 * The helpers send Back as a key press, advance the side menu's slide by hand, and read folder
 * pages and Calculator's row from home.db.
 */
package com.ralvemex.app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvemex.app.HomeActivity;
import com.ralvemex.app.ui.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.allapps.HomeDbHelper;
import app.base.CustomViewsFragment;
import app.model3.LauncherItem;
import app.model3.ResolvedApp;

/** The launcher jobs from HomeActivity, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class LauncherHomeTest extends LauncherTestBase {
    @Test
    public void homeStartsOnTheCustomViewsPageAndAFlingLeftOpensTheLauncher() {
        HomeActivity activity = LauncherTestSupport.startHome().get();
        // orientation_type 0: portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // The pager starts on item 0 with user input off, so only the fling handled by the page's
        // own view can move it.
        ViewPager2 pager = (ViewPager2) LauncherTestSupport.pager(activity).binding.d;
        assertEquals(0, pager.getCurrentItem());
        assertFalse(pager.isUserInputEnabled());

        // The touches go to the swipeLayout of the first child fragment.
        View page = ((CustomViewsFragment) LauncherTestSupport.pager(activity).getChildFragmentManager().getFragments().get(0)).mBinding.swipeLayout;
        assertNotNull(page);
        // All three events share the down time t; x falls 900, 600, 200 at y 500 within 40 ms, a
        // leftward fling.
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 900, 500, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 600, 500, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 200, 500, 0));
        // The page change is posted, so the looper runs before the current item is read.
        LauncherTestSupport.idle();

        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void allowedAppsFillTheDrawerAndTheFlaggedOneIsPlacedOnTheDesktopWhereATapLaunchesIt() throws Exception {
        HomeActivity activity = LauncherTestSupport.startHome().get();
        HomeFragment home = LauncherTestSupport.launcherPage(activity);

        List<String> labels = new ArrayList<>();
        // The drawer's filtered list is copied to labels; "Other" is installed but not allowed, so
        // it must be missing.
        for (ResolvedApp app : HomeFragment.appDrawerController.appDrawerGrid.filteredApps) {
            labels.add(app.label);
        }
        assertTrue(labels.contains("Calculator"));
        assertTrue(labels.contains("Camera"));
        assertFalse(labels.contains("Other"));

        // Exactly one home row has server id 1, the Calculator placed on the desktop.
        Cursor cursor = HomeDbHelper.database.rawQuery("SELECT * FROM home WHERE server_id = ?", new String[]{"1"});
        assertEquals(1, cursor.getCount());
        cursor.close();
        LauncherItem onDesktop = (LauncherItem) HomeFragment.desktop.getCurrentPage().getAllCells().get(0).getTag();
        assertEquals("com.android.calculator2", onDesktop.packageName);

        // Tapping the desktop icon starts the Calculator package.
        HomeFragment.desktop.getCurrentPage().getAllCells().get(0).performClick();
        assertEquals("com.android.calculator2", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void tappingADrawerAppLaunchesIt() throws Exception {
        HomeActivity activity = LauncherTestSupport.startHome().get();
        HomeFragment home = LauncherTestSupport.launcherPage(activity);

        LauncherTestSupport.drawerRow(home, "Camera").performClick();

        // The started intent is read from the application's shadow, not the activity's.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.android.camera2", started.getComponent().getPackageName());
    }

    @Test
    public void removingAHomeItemDeletesItOnTheServerAndTheIconGoes() throws Exception {
        HomeActivity activity = LauncherTestSupport.startHome().get();
        HomeFragment home = LauncherTestSupport.launcherPage(activity);
        View calculator = HomeFragment.desktop.getCurrentPage().getAllCells().get(0);

        // The long press and the lift open the menu; its Remove row is clicked.
        LauncherTestSupport.longPress(calculator);
        LauncherTestSupport.touch(MotionEvent.ACTION_UP, calculator, 10, 10);
        LauncherTestSupport.popupRow(HomeFragment.groupHolder.getPopupWindow(), com.simiconnect.similauncher.R.string.remove).performClick();
        // The icon leaves asynchronously, so the test polls until the page is empty.
        LauncherTestSupport.waitFor(() -> HomeFragment.desktop.getCurrentPage().getChildCount() == 0);

        assertTrue(LauncherTestSupport.serverGot("DELETE /allowed-apps/1"));
        assertEquals(0, HomeFragment.desktop.getCurrentPage().getChildCount());
        Cursor cursor = HomeDbHelper.database.rawQuery("SELECT * FROM home WHERE package_name = ?", new String[]{"com.android.calculator2"});
        assertEquals(0, cursor.getCount());
        cursor.close();

        // Another app's uninstall brings it back neither in the drawer nor on the desktop.
        LauncherTestSupport.uninstall(new android.content.ComponentName("org.example.notallowed", "org.example.notallowed.Main"));
        // The removal broadcast for an unrelated package must not bring Calculator back anywhere.
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, android.net.Uri.parse("package:org.example.notallowed")));
        LauncherTestSupport.idleFor(1000);
        assertEquals(0, HomeFragment.desktop.getCurrentPage().getChildCount());
        assertEquals(0, calculatorRow());
        // drawerRow gives null when no drawer row has that label.
        assertEquals(null, LauncherTestSupport.drawerRow(home, "Calculator"));
    }

    @Test
    public void theMenuButtonOpensTheSideMenuAndBackClosesIt() throws Exception {
        HomeActivity activity = LauncherTestSupport.startHome().get();
        HomeFragment home = LauncherTestSupport.launcherPage(activity);

        // Each click or Back is followed by slide so the drawer layout's position moves before it
        // is read.
        home.getMBinding().menuButton.performClick();
        slide(home);
        assertTrue(home.getMBinding().drawerLayout.isDrawerOpen(GravityCompat.START));

        // Back closes the side menu first.
        back(activity);
        slide(home);
        assertFalse(home.getMBinding().drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    /** A press of the Back key as the system hands it to the activity. */
    static void back(HomeActivity activity) {
        // Back is sent as a key down and then a key up, both through the activity's
        // dispatchKeyEvent.
        for (int action : new int[] {android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP}) {
            activity.dispatchKeyEvent(new android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK));
        }
    }

    /** Robolectric draws no frames: the side menu's slide advances through computeScroll. */
    static void slide(HomeFragment home) {
        // Forty steps of 25 ms cover 1000 ms of main looper time, with computeScroll called after
        // each step to move the drawer on.
        for (int i = 0; i < 40; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            home.getMBinding().drawerLayout.computeScroll();
        }
    }
    @Test
    public void theCovidRowShowsAustralia() throws Exception {
        HomeActivity activity = LauncherTestSupport.startHome().get();
        HomeFragment home = LauncherTestSupport.launcherPage(activity);
        // The test polls until the country text reads Australia before it reads either value.
        LauncherTestSupport.waitFor(() -> "Australia".contentEquals(home.getMBinding().countryText.getText()));

        assertEquals("Australia", home.getMBinding().countryText.getText().toString());
        // The cases text is compared as the string "11861161", so any grouping or reformatting
        // would fail.
        assertEquals("11861161", home.getMBinding().casesText.getText().toString());
    }

    @Test
    public void theAppsButtonOpensTheDrawerAndBackClosesIt() throws Exception {
        HomeActivity activity = LauncherTestSupport.startHome().get();
        HomeFragment home = LauncherTestSupport.launcherPage(activity);

        // The button named retryButton opens the drawer and turns the search state active.
        home.getMBinding().retryButton.performClick();
        LauncherTestSupport.idle();
        assertTrue(HomeFragment.appDrawerController.isOpen);
        assertTrue(home.getMBinding().searchState.active);

        // The first Back closes the drawer.
        back(activity);
        LauncherTestSupport.idle();
        assertFalse(HomeFragment.appDrawerController.isOpen);
    }

    @Test
    public void aRemovedPackageLeavesTheDrawerTheDesktopAndHomeDbAndStaysOffWhenInstalledAgain() throws Exception {
        // Folders on pages 0 and 2, as drops make them (no name), of apps the server does not list.
        LauncherTestSupport.install("com.android.deskclock", "Clock");
        android.content.ComponentName other = new android.content.ComponentName("org.example.notallowed", "org.example.notallowed.Main");
        android.content.ComponentName clock = new android.content.ComponentName("com.android.deskclock", "com.android.deskclock.Main");
        // For page 0 and page 2 the test seeds folder 20+page with child rows 30+page and 40+page,
        // named in a "30#40#"-style member string.
        for (int page : new int[]{0, 2}) {
            android.content.ContentValues folder = LauncherTestSupport.row(20 + page, "GROUP", "", (30 + page) + "#" + (40 + page) + "#", 0, 0, page, 1, 1);
            folder.put("package_name", "");
            LauncherTestSupport.seed(folder, LauncherTestSupport.app(30 + page, other, "Other", 0, 0, 0, page, 1, 0),
                    LauncherTestSupport.app(40 + page, clock, "Clock", 0, 0, 0, page, 1, 0));
        }
        HomeActivity activity = LauncherTestSupport.startHome().get();
        LauncherTestSupport.launcherPage(activity);
        // Page 1 is shown so the test can check that no folder is moved onto the page in view.
        HomeFragment.desktop.setCurrentItem(1, false);
        // An update (REMOVED, replacing) leaves the home screen's row alone.
        int row = calculatorRow();
        // EXTRA_REPLACING marks the removal as an update; Calculator's row, identified by its time
        // value, must be unchanged.
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, android.net.Uri.parse("package:com.android.calculator2")).putExtra(Intent.EXTRA_REPLACING, true));
        LauncherTestSupport.idle();
        assertEquals(row, calculatorRow());

        // The real uninstall followed by its broadcast drops the row, which the test polls for.
        LauncherTestSupport.uninstall(LauncherTestSupport.CALCULATOR);
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, android.net.Uri.parse("package:com.android.calculator2")));
        LauncherTestSupport.waitFor(() -> calculatorRow() == 0);

        // shownApps must no longer list Calculator.
        for (ResolvedApp resolved : app.drawer.AppDrawerGrid.shownApps) {
            assertFalse(resolved.packageName.equals("com.android.calculator2"));
        }
        // The page shown (1) takes no folder: each stays on its own page.
        assertEquals(1, HomeFragment.desktop.getPages().get(0).getChildCount());
        assertEquals(0, HomeFragment.desktop.getPages().get(1).getChildCount());
        assertEquals("[0, 2]", folderPages());
        assertEquals(0, calculatorRow());
        // The server is told by id 1 that Calculator left the home screen.
        assertTrue(LauncherTestSupport.serverGot("PUT /allowed-apps/remove-app-onhomescreen/1"));

        LauncherTestSupport.install("com.android.calculator2", "Calculator");
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, android.net.Uri.parse("package:com.android.calculator2")));
        // Once the allowed apps came again from the server, which has it off the home screen.
        LauncherTestSupport.waitFor(() -> java.util.Collections.frequency(stubs.server.StubServer.requests(), "GET /allowed-apps/get-all-allowedapps/1") == 2 && calculatorRow() == 0);
        assertEquals(0, calculatorRow());
        assertEquals(1, HomeFragment.desktop.getPages().get(0).getChildCount());

        // The uninstall was handled once: the next start tells the server nothing of it and
        // leaves the folders where they are.
        int calls = stubs.server.StubServer.requests().size();
        LauncherTestSupport.finishHome();
        LauncherTestSupport.launcherPage(LauncherTestSupport.startHome().get());
        // The 200 ms sleep lets the start-up requests reach the stub server before the log is
        // scanned.
        Thread.sleep(200);
        // No PUT after the restart shows the uninstall is not reported again.
        assertTrue(stubs.server.StubServer.requests().subList(calls, stubs.server.StubServer.requests().size()).stream().noneMatch(call -> call.startsWith("PUT")));
        assertEquals("[0, 2]", folderPages());
        // The folder seeded on page 2 is still there.
        assertEquals(1, HomeFragment.desktop.getPages().get(2).getChildCount());
    }

    /** The pages of the folder rows of home.db. */
    private static String folderPages() {
        // The pages are sorted so the result is stable, e.g. "[0, 2]" for folders on pages 0 and
        // 2.
        Cursor cursor = HomeDbHelper.database.rawQuery("SELECT page FROM home WHERE type = ? ORDER BY page", new String[]{"GROUP"});
        List<Integer> pages = new ArrayList<>();
        while (cursor.moveToNext()) pages.add(cursor.getInt(0));
        cursor.close();
        return pages.toString();
    }

    /** The id of Calculator's home.db row, 0 when there is none. */
    private static int calculatorRow() {
        Cursor cursor = HomeDbHelper.database.rawQuery("SELECT time FROM home WHERE server_id = ?", new String[]{"1"});
        // An empty cursor fails moveToFirst and gives 0; tests compare values before and after to
        // see whether the row was kept or removed.
        int time = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        return time;
    }
}
