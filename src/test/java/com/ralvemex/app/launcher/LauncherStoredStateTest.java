/*
 * Robolectric checks of what the launcher builds from stored state: home.db rows for desktop
 * pages, dock, folders, actions and widgets; the startup sync that removes a server app or finds
 * no room; the Room profile row that picks an image or video wallpaper; and the paged drawer
 * style. Rows are seeded before HomeActivity starts so that the load reads them. rows, store and
 * storedWallpaper reach the ProfileDao2 of the application's generated component and run its
 * suspend functions under runBlocking. Every wait goes through waitFor, which gives up silently,
 * so the assertions after it report failures.
 */
package com.ralvemex.app.launcher;

import static com.ralvemex.app.launcher.LauncherTestSupport.app;
import static com.ralvemex.app.launcher.LauncherTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.ContentValues;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.navigation.fragment.NavHostFragment;

import com.ralvemex.app.HomeActivity;
import com.ralvemex.app.SimiApp;
import com.ralvemex.app.custom_views.widget.CellContainer;
import com.ralvemex.app.custom_views.widget.Desktop;
import com.ralvemex.app.ui.home.HomeFragment;
import com.simiconnect.similauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.allapps.HomeDbHelper;
import app.allapps.ProfileDao2;
import app.base.CustomViewsFragment;
import app.base.SingletonC;
import app.model3.LauncherItem;
import app.model3.Profile;
import app.widget.DragItemView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** What the launcher shows from its stores: home.db for the pages and the dock, Room for the wallpaper. */
@RunWith(RobolectricTestRunner.class)
public class LauncherStoredStateTest extends LauncherTestBase {
    /**
     * The seed holds a bound widget with id 7, folder 10, a Lock action and the widget on page 0,
     * another action on page 1, the launcher's own app in the dock, and a Camera of profile 2 that
     * must not show.
     */
    @Test
    public void desktopPagesAndDockComeFromHomeDbOfTheCurrentProfileAndTheOwnAppOpensTheSettings() throws Exception {
        AppWidgetProviderInfo clock = new AppWidgetProviderInfo();
        clock.provider = new ComponentName("org.example.clock", "org.example.clock.Widget");
        // The widget row's data begins with 7, so binding a provider under that id lets the
        // desktop show the widget.
        shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).addBoundWidget(7, clock);
        ContentValues otherProfile = app(40, LauncherTestSupport.CAMERA, "Camera", 2, 3, 3, 0, 1, 1);
        otherProfile.put("profile_id", 2);
        LauncherTestSupport.seedFolder();
        LauncherTestSupport.seed(row(20, "ACTION", "Lock", "0", 1, 0, 0, 1, 1),
                row(21, "WIDGET", "org.example.clock#org.example.clock.Widget", "7#2#1", 0, 1, 0, 1, 1),
                row(22, "ACTION", "Lock", "0", 2, 2, 1, 1, 1),
                app(30, new ComponentName("com.simiconnect.similauncher", "com.ralvemex.app.MainActivity"), "Simi", 9, 0, 0, 0, 0, 1),
                otherProfile);
        HomeFragment home = LauncherTestSupport.launcherPage(LauncherTestSupport.startHome().get());

        // There are two pages because row 22 is on page 1. The first page has three cells because
        // the profile 2 Camera at 3,3 is skipped.
        assertEquals(2, HomeFragment.desktop.getPages().size());
        CellContainer first = HomeFragment.desktop.getPages().get(0);
        assertEquals(3, first.getChildCount());
        LauncherItem folder = (LauncherItem) first.childAtCell(new android.graphics.Point(0, 0)).getTag();
        // Rows 11 and 12 have state 0, so they appear as the folder's children rather than as
        // cells.
        assertEquals(2, folder.children.size());
        // The Lock action at 1,0 is read back with type 4.
        assertEquals(4, ((LauncherItem) first.childAtCell(new android.graphics.Point(1, 0)).getTag()).type);
        assertTrue(first.childAtCell(new android.graphics.Point(0, 1)) instanceof DragItemView);
        assertEquals(1, HomeFragment.desktop.getPages().get(1).getChildCount());
        assertEquals(1, HomeFragment.dock.getChildCount());

        // The launcher's own app opens the launcher settings.
        HomeFragment.dock.getAllCells().get(0).performClick();
        LauncherTestSupport.idle();
        assertEquals(R.id.settingFragment, NavHostFragment.findNavController(home).getCurrentDestination().getId());
    }

    @Test
    public void syncTakesAnUnflaggedAppOffTheDesktopAndToastsWhenTheFlaggedOneFindsNoRoom() throws Exception {
        LauncherTestSupport.seed(app(30, LauncherTestSupport.CAMERA, "Camera", 2, 0, 0, 0, 1, 1));
        for (int cell = 1; cell < Desktop.COLUMNS * Desktop.ROWS; cell++) {
            // Cell n goes to x = n % COLUMNS and y = n / COLUMNS; with 4 columns, for example,
            // cell 5 lands at 1,1. Starting at 1 keeps 0,0 for Camera.
            LauncherTestSupport.seed(row(100 + cell, "ACTION", "Lock", "0", cell % Desktop.COLUMNS, cell / Desktop.COLUMNS, 0, 1, 1));
        }
        HomeActivity activity = LauncherTestSupport.startHome().get();
        LauncherTestSupport.launcherPage(activity);

        assertEquals(activity.getString(R.string.toast_not_enough_space), ShadowToast.getTextOfLatestToast());
        assertEquals(Desktop.COLUMNS * Desktop.ROWS - 1, HomeFragment.desktop.getCurrentPage().getChildCount());
        assertEquals(0, HomeDbHelper.database.rawQuery("SELECT * FROM home WHERE server_id IS NOT NULL", null).getCount());
    }

    @Test
    public void aStoredWallpaperImageOrVideoShowsOnBothPages() throws Exception {
        String files = System.getProperty("base_url") + "files/";
        store(new Profile("1", files + "ocean.png", "image/png"));
        HomeActivity activity = LauncherTestSupport.startHome().get();
        // The custom views page is the pager's first child fragment, read before launcherPage
        // switches to item 1.
        CustomViewsFragment customViews = (CustomViewsFragment) LauncherTestSupport.pager(activity).getChildFragmentManager().getFragments().get(0);
        HomeFragment home = LauncherTestSupport.launcherPage(activity);
        assertTrue(LauncherTestSupport.serverGot("GET /files/ocean.png"));
        shows(customViews.mBinding.backgroundImage, customViews.mBinding.backgroundVideo);
        shows(home.getMBinding().backgroundImage, home.getMBinding().backgroundVideo);
        // Finishing stops the first activity's observers before the video row is written.
        LauncherTestSupport.finishHome();

        store(new Profile("1", files + "clip.mp4", "video/mp4"));
        activity = LauncherTestSupport.startHome().get();
        customViews = (CustomViewsFragment) LauncherTestSupport.pager(activity).getChildFragmentManager().getFragments().get(0);
        home = LauncherTestSupport.launcherPage(activity);
        shows(customViews.mBinding.backgroundVideo, customViews.mBinding.backgroundImage);
        shows(home.getMBinding().backgroundVideo, home.getMBinding().backgroundImage);
        for (android.widget.VideoView video : new android.widget.VideoView[] {customViews.mBinding.backgroundVideo, home.getMBinding().backgroundVideo}) {
            // The video path is set later than the visibility, so each view waits for it before
            // comparing it with the full URL.
            LauncherTestSupport.waitFor(() -> shadowOf(video).getVideoPath() != null);
            assertEquals(files + "clip.mp4", shadowOf(video).getVideoPath());
        }
    }

    /**
     * Reaches the DAO by casting the application's generated component to SingletonC.
     */
    static ProfileDao2 rows() {
        return ((SingletonC) ((SimiApp) RuntimeEnvironment.getApplication()).generatedComponent()).profileRepository.profileDao;
    }

    static void store(Profile wallpaper) throws InterruptedException {
        // insertProfile is a suspend function, and runBlocking supplies its continuation as the
        // last argument, so the insert completes on this thread.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> rows().insertProfile(wallpaper, done));
    }

    static Profile storedWallpaper() {
        try {
            // Returns null when no row with id 1 exists, which is what the logout test waits for.
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> rows().getProfile("1", done));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits for both visibilities and then asserts each one, so a timeout names the view that was
     * wrong.
     */
    static void shows(View shown, View hidden) throws InterruptedException {
        LauncherTestSupport.waitFor(() -> shown.getVisibility() == View.VISIBLE && hidden.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertEquals(View.GONE, hidden.getVisibility());
    }

    @Test
    public void withThePagedStyleTheDrawerIsBuiltAsPages() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("app", 0).edit()
                .putString(RuntimeEnvironment.getApplication().getString(R.string.pref_key__drawer_style), "0").commit();
        HomeActivity activity = LauncherTestSupport.startHome().get();
        ((androidx.viewpager2.widget.ViewPager2) LauncherTestSupport.pager(activity).binding.d).setCurrentItem(1, false);
        LauncherTestSupport.waitFor(() -> HomeFragment.instance != null && Boolean.TRUE.equals(HomeFragment.appDrawerController.initialized));

        assertNull(HomeFragment.appDrawerController.appDrawerGrid);
        CellContainer firstPage = HomeFragment.appDrawerController.drawerPage.pageViews.get(0).findViewById(R.id.group);
        assertTrue(firstPage.getChildCount() > 0);
        // The retry button opens the drawer in this style too.
        HomeFragment.instance.getMBinding().retryButton.performClick();
        LauncherTestSupport.idle();
        assertTrue(HomeFragment.appDrawerController.isOpen);
    }
}
