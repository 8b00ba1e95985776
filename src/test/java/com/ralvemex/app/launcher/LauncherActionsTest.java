/*
 * Drives the launcher's home page in HomeActivity through raw touch events and direct calls:
 * desktop and dock gestures, the long-press item menu, drawer menus on a short screen, removing an
 * app when server calls fail or the device is offline, adding and removing a widget, and the
 * desktop options for pages and the home page. Tests start the activity with
 * LauncherTestSupport.startHome, reach the page through launcherPage, then act on HomeFragment's
 * static desktop, dock and popup holders, idling the main looper before checking. StubServer.fail
 * forces errors on given requests and StubServer.requests lists the calls made; home.db rows are
 * checked with raw SQL on HomeDbHelper.database.
 */
package com.ralvemex.app.launcher;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_UP;
import static com.ralvemex.app.launcher.LauncherTestSupport.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.navigation.fragment.NavHostFragment;

import com.ralvemex.app.HomeActivity;
import com.ralvemex.app.custom_views.widget.CellContainer;
import com.ralvemex.app.custom_views.widget.DesktopOptionView;
import com.ralvemex.app.ui.home.HomeFragment;
import com.simiconnect.similauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.allapps.HomeDbHelper;
import app.model3.LauncherItem;
import stubs.server.StubServer;
import app.widget.DragItemView;

/** Gestures, the item menu, removal errors, widgets and the desktop options. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActionsTest extends LauncherTestBase {
    /**
     * Down time is 0 and the event time comes from the caller, so gestures get timings that set
     * their speed and gaps; the event goes straight to the view, bypassing window hit testing.
     */
    static void send(View view, int action, float x, float y, long time) {
        MotionEvent event = MotionEvent.obtain(0, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void desktopAndDockGesturesRunTheirAction() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent camera = new Intent(Intent.ACTION_MAIN).setClassName("com.android.camera2", "com.android.camera2.Main");
        // The "app" preferences map swipe up to the camera intent as a URI string and double tap
        // to LauncherSettings.
        app.getSharedPreferences("app", 0).edit()
                .putString(app.getString(R.string.pref_key__gesture_swipe_up), camera.toUri(0))
                .putString(app.getString(R.string.pref_key__gesture_double_tap), "LauncherSettings").commit();
        HomeActivity activity = LauncherTestSupport.startHome().get();
        HomeFragment home = LauncherTestSupport.launcherPage(activity);
        View desktop = HomeFragment.desktop;

        // The swipe moves 200 px up, from y 300 to 100, over 50 ms, which the desktop takes as
        // swipe up and so starts the camera.
        long t = SystemClock.uptimeMillis();
        send(desktop, ACTION_DOWN, 150, 300, t);
        send(desktop, MotionEvent.ACTION_MOVE, 150, 220, t + 20);
        send(desktop, MotionEvent.ACTION_MOVE, 150, 140, t + 40);
        send(desktop, ACTION_UP, 150, 100, t + 50);
        LauncherTestSupport.idle();
        assertEquals("com.android.camera2", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());

        // A swipe up on the dock opens the drawer.
        send(HomeFragment.dock, ACTION_DOWN, 100, 200, t + 60);
        // On the dock, a 180 px upward move in 20 ms opens the drawer.
        send(HomeFragment.dock, ACTION_UP, 100, 20, t + 80);
        assertTrue(HomeFragment.appDrawerController.isOpen);
        // Closing the drawer lets the taps that follow reach the desktop.
        home.hideDrawer();

        t = SystemClock.uptimeMillis();
        // Two 30 ms taps at one spot, their downs 120 ms apart, make a double tap, which navigates
        // to settingFragment.
        send(desktop, ACTION_DOWN, 150, 300, t);
        send(desktop, ACTION_UP, 150, 300, t + 30);
        send(desktop, ACTION_DOWN, 150, 300, t + 120);
        send(desktop, ACTION_UP, 150, 300, t + 150);
        LauncherTestSupport.idle();
        assertEquals(R.id.settingFragment, NavHostFragment.findNavController(home).getCurrentDestination().getId());
    }

    @Test
    public void theItemMenuUninstallsAUserAppAndShowsASystemAppsInfo() throws Exception {
        HomeActivity activity = LauncherTestSupport.startHome().get();
        LauncherTestSupport.launcherPage(activity);
        CellContainer page = HomeFragment.desktop.getCurrentPage();
        // The page's first cell is Calculator, as the uninstall URI below shows.
        View calculator = page.getAllCells().get(0);

        // A long press then an up inside the view opens the item popup without starting a drag.
        LauncherTestSupport.longPress(calculator);
        touch(ACTION_UP, calculator, 10, 10);
        LauncherTestSupport.popupRow(HomeFragment.groupHolder.getPopupWindow(), R.string.uninstall).performClick();

        Intent uninstall = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.android.calculator2", uninstall.getDataString());
        // Returning RESULT_OK to the uninstall request makes the activity log the acceptance under
        // tag "TAG".
        shadowOf(activity).receiveResult(uninstall, Activity.RESULT_OK, null);
        assertEquals("onActivityResult: user accepted the (un)install", ShadowLog.getLogsForTag("TAG").get(0).msg);

        // With FLAG_SYSTEM set on Calculator's package, the menu opened again is read from
        // widgetHolder's popup, and its App info row opens the application details settings.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo("com.android.calculator2").applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
        calculator = page.getAllCells().get(0);
        LauncherTestSupport.longPress(calculator);
        touch(ACTION_UP, calculator, 10, 10);
        LauncherTestSupport.popupRow(HomeFragment.widgetHolder.popupWindow, R.string.app_info).performClick();
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, info.getAction());
    }

    /** On a short screen, the drawer's item menus, a user app's and a system app's, open inside it. */
    @Test
    @Config(qualifiers = "h250dp")
    public void theDrawersItemMenusStayOnAShortScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.android.camera2").applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
        HomeFragment home = LauncherTestSupport.launcherPage(LauncherTestSupport.startHome().get());
        for (String label : new String[]{"Calculator", "Camera"}) {
            LauncherTestSupport.longPress(LauncherTestSupport.drawerRow(home, label));
            View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            // An UNSPECIFIED spec measures the menu at its natural height; its window's y plus
            // that height must not pass the screen height, for each label.
            int any = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            menu.measure(any, any);
            int top = ((WindowManager.LayoutParams) menu.getRootView().getLayoutParams()).y;
            assertTrue(label, top + menu.getMeasuredHeight() <= menu.getResources().getDisplayMetrics().heightPixels);
        }
    }

    @Test
    public void aFailedServerRemovalTakesTheAppOffTheHomeScreenInstead() throws Exception {
        HomeActivity activity = LauncherTestSupport.startHome().get();
        HomeFragment home = LauncherTestSupport.launcherPage(activity);
        CellContainer page = HomeFragment.desktop.getCurrentPage();
        // With the server removal failing, the app sends PUT remove-app-onhomescreen instead and
        // the icon leaves the page with status 1.
        StubServer.fail("DELETE /allowed-apps/1");

        home.onRemoveClick((LauncherItem) page.getAllCells().get(0).getTag(), 0);
        LauncherTestSupport.waitFor(() -> page.getChildCount() == 0);

        assertTrue(StubServer.requests().contains("DELETE /allowed-apps/1"));
        assertTrue(StubServer.requests().contains("PUT /allowed-apps/remove-app-onhomescreen/1"));
        assertEquals(1, home.getAppsViewModel().getAppFeatures().getValue().status);
        assertEquals(0, page.getChildCount());

        // Placed again from the drawer, it keeps its cell when another placed app is uninstalled,
        // also after a Remove whose two calls both fail.
        LauncherDragDropTest.dragFromTheDrawer(home, "Calculator");
        // Calculator is dropped on cell (2, 3) and Camera on cell (1, 0).
        LauncherTestSupport.touchCell(MotionEvent.ACTION_MOVE, page, 2, 3);
        LauncherTestSupport.touchCell(ACTION_UP, page, 2, 3);
        LauncherDragDropTest.dragFromTheDrawer(home, "Camera");
        LauncherTestSupport.touchCell(MotionEvent.ACTION_MOVE, page, 1, 0);
        LauncherTestSupport.touchCell(ACTION_UP, page, 1, 0);
        // Now the home-screen removal fails too; the wait for two such PUT calls counts the one
        // from the first removal and this one.
        StubServer.fail("PUT /allowed-apps/remove-app-onhomescreen/1");
        home.onRemoveClick((LauncherItem) HomeFragment.desktop.getCurrentPage().childAtCell(new android.graphics.Point(2, 3)).getTag(), 0);
        LauncherTestSupport.waitFor(() -> java.util.Collections.frequency(StubServer.requests(), "PUT /allowed-apps/remove-app-onhomescreen/1") == 2);
        // Waiting until no dialog shows lets the failed removal finish before the uninstall.
        LauncherTestSupport.waitFor(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
        LauncherTestSupport.uninstall(LauncherTestSupport.CAMERA);
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, android.net.Uri.parse("package:com.android.camera2")));
        // Idling for a second lets the broadcast's work and its server call run.
        LauncherTestSupport.idleFor(1000);
        assertTrue(StubServer.requests().contains("PUT /allowed-apps/remove-app-onhomescreen/2"));
        assertEquals(1, HomeFragment.desktop.getCurrentPage().getChildCount());
        // Calculator's stored row still begins with its cell 2, 3.
        assertEquals("[2, 3, 0, 1]", java.util.Arrays.toString(LauncherDragDropTest.stored("com.android.calculator2")));
    }

    @Test
    public void removingOfflineOnlyTellsSoAndKeepsTheIcon() throws Exception {
        HomeActivity activity = LauncherTestSupport.startHome().get();
        HomeFragment home = LauncherTestSupport.launcherPage(activity);
        CellContainer page = HomeFragment.desktop.getCurrentPage();
        // No active network: the removal only toasts network_error, and the page keeps its one
        // icon.
        shadowOf(activity.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);

        home.onRemoveClick((LauncherItem) page.getAllCells().get(0).getTag(), 0);
        LauncherTestSupport.idle();

        assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertEquals(1, page.getChildCount());
    }

    @Test
    public void theWidgetTileAddsThePickedWidgetToTheDesktop() throws Exception {
        HomeActivity activity = LauncherTestSupport.startHome().get();
        HomeFragment home = LauncherTestSupport.launcherPage(activity);
        DesktopOptionView options = home.getMBinding().desktopOptionView;

        // Holding empty cell (2, 3) shows the desktop options; the second row's first tile is the
        // widget tile.
        LauncherTestSupport.holdCell(HomeFragment.desktop.getCurrentPage(), 2, 3);
        options.actionViews[1].getChildAt(0).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_PICK, pick.getAction());

        // The system picker binds the allocated id to the chosen provider.
        int id = pick.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        AppWidgetProviderInfo provider = new AppWidgetProviderInfo();
        provider.provider = new ComponentName("org.example.clock", "org.example.clock.Widget");
        provider.minWidth = 150;
        provider.minHeight = 40;
        // Binding the id to a provider and returning it as RESULT_OK stands where the system
        // widget picker would.
        shadowOf(AppWidgetManager.getInstance(activity)).addBoundWidget(id, provider);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));

        // The widget is the DragItemView among the cells; the last one found is kept.
        View widget = null;
        for (View cell : HomeFragment.desktop.getCurrentPage().getAllCells()) {
            if (cell instanceof DragItemView) widget = cell;
        }
        // The widget id is kept in the item's height field.
        assertEquals(id, ((LauncherItem) widget.getTag()).height);
        // LIKE matches data that begins with the id and a '#': id 5 gives the pattern "5#%".
        Cursor cursor = HomeDbHelper.database.rawQuery("SELECT * FROM home WHERE data LIKE ?", new String[]{id + "#%"});
        assertEquals(1, cursor.getCount());
        cursor.close();

        // Long-pressed, the widget offers Remove, which takes it off the desktop and out of home.db.
        View hosted = ((DragItemView) widget).widgetView;
        LauncherTestSupport.longPress(hosted);
        touch(ACTION_UP, hosted, 10, 10);
        // Index 0 of groupHolder's menu is the row that removes the widget.
        HomeFragment.groupHolder.onItemClick(0);
        for (View cell : HomeFragment.desktop.getCurrentPage().getAllCells()) {
            assertFalse(cell instanceof DragItemView);
        }
        cursor = HomeDbHelper.database.rawQuery("SELECT * FROM home WHERE data LIKE ?", new String[]{id + "#%"});
        assertEquals(0, cursor.getCount());
        cursor.close();
    }

    @Test
    public void aLongPressOnEmptyDesktopSpaceShowsTheOptionsAndBackOrATapOutsideHidesThem() throws Exception {
        HomeActivity activity = LauncherTestSupport.startHome().get();
        HomeFragment home = LauncherTestSupport.launcherPage(activity);
        View options = home.getMBinding().desktopOptionView;
        CellContainer page = HomeFragment.desktop.getCurrentPage();

        LauncherTestSupport.holdCell(page, 2, 3);
        assertTrue(options.isShown());
        // Back hides the options without finishing the activity.
        LauncherHomeTest.back(activity);
        assertFalse(options.isShown());
        assertFalse(activity.isFinishing());

        LauncherTestSupport.holdCell(page, 2, 3);
        assertTrue(options.isShown());
        // A down on the page at (10, 10), outside the options, hides them too.
        touch(ACTION_DOWN, page, 10, 10);
        assertFalse(options.isShown());
    }

    @Test
    public void desktopOptionsSaveThePageAndRemoveOnlyAnEmptyPage() throws Exception {
        HomeActivity activity = LauncherTestSupport.startHome().get();
        HomeFragment home = LauncherTestSupport.launcherPage(activity);
        DesktopOptionView options = home.getMBinding().desktopOptionView;
        HomeFragment.desktop.updatePageState(true);
        LauncherTestSupport.settleDesktop();

        // The first row's tiles: remove page (0) and set home page (1, the star).
        LauncherTestSupport.holdCell(HomeFragment.desktop.getCurrentPage(), 2, 3);
        assertTrue(options.isShown());
        // A held layout keeps the drawable the tap gives the star (a bind turns it into a scaled bitmap).
        options.actionViews[0].suppressLayout(true);
        options.actionViews[0].getChildAt(1).performClick();
        LauncherTestSupport.idle();
        // The tap on tile 1 turns the star into ic_star and stores page 1 as the current position
        // in the "app" preferences.
        assertEquals(R.drawable.ic_star, shadowOf(options.adapters[0].getAdapterItem(1).icon).getCreatedFromResId());
        options.actionViews[0].suppressLayout(false);
        assertEquals(1, activity.getSharedPreferences("app", 0).getInt(activity.getString(R.string.pref_key__desktop_current_position), -1));

        // The first click removes the shown empty page, leaving one; a second click leaves that
        // page, which holds an item.
        options.actionViews[0].getChildAt(0).performClick();
        LauncherTestSupport.idle();
        assertEquals(1, HomeFragment.desktop.getPages().size());
        options.actionViews[0].getChildAt(0).performClick();
        assertEquals(1, HomeFragment.desktop.getPages().size());
        assertEquals(1, HomeFragment.desktop.getCurrentPage().getChildCount());
    }

    @Test
    public void aRemovedPageStaysRemovedAndTheLauncherReopensOnTheStarredPage() throws Exception {
        // Calculator on page 2; pages 0 and 1 are empty.
        LauncherTestSupport.seed(LauncherTestSupport.app(1, LauncherTestSupport.CALCULATOR, "Calculator", 1, 0, 0, 2, 1, 1));
        HomeActivity activity = LauncherTestSupport.startHome().get();
        DesktopOptionView options = LauncherTestSupport.launcherPage(activity).getMBinding().desktopOptionView;
        // On page 2 the second tile makes Calculator's page the home page; on page 1 the first
        // removes that empty page before it.
        for (int page : new int[] {2, 1}) {
            HomeFragment.desktop.setCurrentItem(page, false);
            LauncherTestSupport.settleDesktop();
            // Cell (2, 1) is empty space on each page, so holding it shows the options.
            LauncherTestSupport.holdCell(HomeFragment.desktop.getCurrentPage(), 2, 1);
            options.actionViews[0].getChildAt(page - 1).performClick();
            LauncherHomeTest.back(activity);
        }

        HomeFragment.desktop.setCurrentItem(0, false);
        LauncherTestSupport.settleDesktop();
        // Page 0 is not the home page, so its star is the border drawable.
        assertEquals(R.drawable.ic_star_border, starShown(options));

        LauncherTestSupport.finishHome();
        options = LauncherTestSupport.launcherPage(LauncherTestSupport.startHome().get()).getMBinding().desktopOptionView;
        // After a restart, two pages remain; the starred page, moved down to index 1 once page 1
        // was removed, is shown with Calculator and a filled star.
        assertEquals(2, HomeFragment.desktop.getPages().size());
        assertEquals(1, HomeFragment.desktop.getCurrentItem());
        assertEquals(1, HomeFragment.desktop.getCurrentPage().getChildCount());
        assertEquals(R.drawable.ic_star, starShown(options));
    }

    /** The star of the desktop options as a long-press on empty space of the shown page sets it. */
    private static int starShown(DesktopOptionView options) {
        // Holding the layout keeps the star drawable from being rebound before its resource id is
        // read.
        options.actionViews[0].suppressLayout(true);
        LauncherTestSupport.holdCell(HomeFragment.desktop.getCurrentPage(), 2, 1);
        options.actionViews[0].suppressLayout(false);
        return shadowOf(options.adapters[0].getAdapterItem(1).icon).getCreatedFromResId();
    }
}
