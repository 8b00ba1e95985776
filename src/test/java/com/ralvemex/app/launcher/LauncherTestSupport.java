package com.ralvemex.app.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.provider.Settings;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;
import com.auth0.android.authentication.storage.CredentialsManager;
import com.auth0.android.authentication.storage.SharedPreferencesStorage;
import com.auth0.android.result.Credentials;
import com.ralvemex.app.HomeActivity;
import com.ralvemex.app.PagerFragment;
import com.ralvemex.app.SignInSupport;
import com.ralvemex.app.ui.home.HomeFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.Date;
import java.util.function.BooleanSupplier;

import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import app.allapps.HomeDbHelper;
import app.bootstrap.AppEnvironment;
import app.popup.PreferenceStore;
import app.popup.SessionConfig;
import stubs.server.StubServer;

/** Starts the replacement server, signs in as the seeded kiosk user and opens HomeActivity. */
final class LauncherTestSupport {
    /** Before the application starts, so that its components reach this server. */
    static void startServer() throws Exception {
        port = StubServer.start(0);
        System.setProperty("base_url", "http://127.0.0.1:" + port + "/");
    }

    private static int port;

    static void stopServer() {
        StubServer.stop();
        System.clearProperty("base_url");
    }

    private static ActivityController<HomeActivity> current;

    static void setUp() throws Exception {
        // Fresh server state for each test, on the port the application was built with; a
        // connection of this machine can hold that port for a moment after the last test.
        for (int attempt = 0; ; attempt++) {
            try {
                SignInSupport.startServer(port);
                break;
            } catch (java.net.BindException e) {
                if (attempt == 100) throw e;
                Thread.sleep(50);
            }
        }
        HomeFragment.instance = null;
        app.drawer.AppDrawerGrid.shownApps = null;
        AppEnvironment.instance = null;
        SessionConfig.instance = null;
        Context app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "hall-tablet-0001");
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        new CredentialsManager(new AuthenticationAPIClient(new Auth0(app)), new SharedPreferencesStorage(app))
                .saveCredentials(new Credentials("stub-id-token-kiosk", "stub-access-token-kiosk", "Bearer", null,
                        new Date(System.currentTimeMillis() + 3_600_000L), "openid"));
        PreferenceStore prefs = new PreferenceStore(app);
        prefs.preferences.edit().putString(prefs.profileIdKey, "1").putString(prefs.userGroupIdKey, "1").commit();
        install("com.android.calculator2", "Calculator");
        install("com.android.camera2", "Camera");
        install("org.example.notallowed", "Other");
    }

    static void install(String pkg, String label) {
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        ActivityInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component);
        info.nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    static void uninstall(ComponentName component) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).clearIntentFilterForActivity(component);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removeActivity(component);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage(component.getPackageName());
    }

    /** A row of home.db of profile 1 as the launcher writes it: desktop 1 a desktop page, 0 the dock; state 0 inside a folder. */
    static ContentValues row(int time, String type, String label, String data, int x, int y, int page, int desktop, int state) {
        ContentValues row = new ContentValues();
        row.put("time", time);
        row.put("type", type);
        row.put("label", label);
        row.put("data", data);
        row.put("x", x);
        row.put("y", y);
        row.put("page", page);
        row.put("desktop", desktop);
        row.put("state", state);
        row.put("profile_id", 1);
        return row;
    }

    /** The row of an app item: its launch intent, package and server id. */
    static ContentValues app(int time, ComponentName component, String label, int serverId, int x, int y, int page, int desktop, int state) {
        ContentValues row = row(time, "APP", label, new Intent(Intent.ACTION_MAIN).setComponent(component).toUri(0), x, y, page, desktop, state);
        row.put("server_id", serverId);
        row.put("package_name", component.getPackageName());
        return row;
    }

    static final ComponentName CALCULATOR = new ComponentName("com.android.calculator2", "com.android.calculator2.Main");
    static final ComponentName CAMERA = new ComponentName("com.android.camera2", "com.android.camera2.Main");

    /** Writes the rows into home.db before the launcher opens it. */
    static void seed(ContentValues... rows) {
        new HomeDbHelper(RuntimeEnvironment.getApplication());
        for (ContentValues row : rows) {
            HomeDbHelper.database.insert("home", null, row);
        }
    }

    /** A folder at 0,0 of the first page holding Calculator and Camera; a folder's package is "". */
    static void seedFolder() {
        ContentValues folder = row(10, "GROUP", "Tools", "11#12#", 0, 0, 0, 1, 1);
        folder.put("package_name", "");
        seed(folder,
                app(11, CALCULATOR, "Calculator", 1, 0, 0, 0, 1, 0),
                app(12, CAMERA, "Camera", 2, 0, 0, 0, 1, 0));
    }

    /** Opens the drawer and returns the row of the app with this label. */
    static android.view.View drawerRow(HomeFragment home, String label) {
        home.showDrawer(null, 0, 0);
        idleFor(1000);
        androidx.recyclerview.widget.RecyclerView list = HomeFragment.appDrawerController.appDrawerGrid.recycler;
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.TextView name = list.getChildAt(i).findViewById(com.simiconnect.similauncher.R.id.txt_name);
            if (label.contentEquals(name.getText())) return list.getChildAt(i);
        }
        return null;
    }

    /** Robolectric draws no frames: a page scroll of the desktop advances through computeScroll. */
    static void settleDesktop() {
        for (int i = 0; i < 40; i++) {
            idleFor(25);
            HomeFragment.desktop.computeScroll();
        }
    }

    /** Waits until the running server got this call ("METHOD /path"). */
    static boolean serverGot(String call) throws InterruptedException {
        waitFor(() -> StubServer.requests().contains(call));
        return StubServer.requests().contains(call);
    }

    static ActivityController<HomeActivity> startHome() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        current = controller;
        idle();
        return controller;
    }

    /** Ends the activity of the test, so that its observers stop before the next test. */
    static void finishHome() {
        if (current != null) {
            current.pause().stop().destroy();
            current = null;
            idle();
        }
    }

    static PagerFragment pager(HomeActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(com.simiconnect.similauncher.R.id.home_nav_host);
        return (PagerFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Shows the launcher page and waits until the allowed apps built the drawer. */
    static HomeFragment launcherPage(HomeActivity activity) throws InterruptedException {
        ((ViewPager2) pager(activity).binding.d).setCurrentItem(1, false);
        idle();
        waitFor(() -> HomeFragment.instance != null && Boolean.TRUE.equals(HomeFragment.appDrawerController.initialized)
                && HomeFragment.appDrawerController.appDrawerGrid.filteredApps.size() > 0);
        return HomeFragment.instance;
    }

    /** Sends one touch event to the drag layer at the centre of the cell x,y of the container. */
    static void touchCell(int action, android.view.ViewGroup container, int x, int y) {
        com.ralvemex.app.custom_views.widget.CellContainer cells = (com.ralvemex.app.custom_views.widget.CellContainer) container;
        touch(action, container, cells.getCellWidth() * (x + 0.5f), cells.getCellHeight() * (y + 0.5f));
    }

    /** Holds a finger on the cell x,y of the container until its long-press fires, then lifts it. */
    static void holdCell(android.view.ViewGroup container, int x, int y) {
        touchCell(android.view.MotionEvent.ACTION_DOWN, container, x, y);
        idleFor(1000);
        touchCell(android.view.MotionEvent.ACTION_UP, container, x, y);
    }

    /** Touches the view and long-presses it, as a finger held on it does. */
    static void longPress(android.view.View view) {
        touch(android.view.MotionEvent.ACTION_DOWN, view, 10, 10);
        org.junit.Assert.assertTrue(view.performLongClick());
    }

    /** The row of the shown item menu that reads this text, laid out as the window shows it. */
    static android.view.View popupRow(android.widget.PopupWindow window, int text) {
        org.junit.Assert.assertTrue(window.isShowing());
        android.view.View content = window.getContentView();
        int any = android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED);
        content.measure(any, any);
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        android.view.ViewGroup list = content.findViewById(com.simiconnect.similauncher.R.id.popup_recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, content.getContext().getString(text), android.view.View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + content.getContext().getString(text));
    }

    /** Sends one touch event to the drag layer at x,y of the view. */
    static void touch(int action, android.view.View view, float x, float y) {
        android.view.View layer = HomeFragment.itemOptionView;
        int[] own = new int[2];
        int[] target = new int[2];
        layer.getLocationOnScreen(own);
        view.getLocationOnScreen(target);
        long t = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent event = android.view.MotionEvent.obtain(t, t, action, x + target[0] - own[0], y + target[1] - own[1], 0);
        layer.dispatchTouchEvent(event);
        event.recycle();
        idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            idle();
        }
    }
}
