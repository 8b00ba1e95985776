/*
 * Drives HomeActivity under Robolectric on a signed-in Wi-Fi set-up to check two side-menu paths:
 * the display screen-timeout setting and the storage-selection screen. Each test calls sideMenu,
 * which builds the activity, switches the pager to its second page and waits for
 * HomeFragment.instance to have a view before taking its side-menu fragment. The current and nav
 * helpers then read the home nav host's primary fragment and controller, so the tests can assert
 * destinations and reach the shown screen's bindings. The set-up clears static singletons before
 * each test, and the teardown takes the activity through pause, stop and destroy.
 */
package com.ralvemex.app.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.ralvemex.app.HomeActivity;
import com.ralvemex.app.PagerFragment;
import com.ralvemex.app.ui.drawer.DrawerFragment;
import com.ralvemex.app.ui.home.HomeFragment;
import com.ralvemex.app.ui.settings.DisplayFragment;
import com.ralvemex.app.ui.settings.SettingFragment;
import com.ralvemex.app.ui.storage_selection.StorageSelectionFragment;
import com.simiconnect.similauncher.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.bootstrap.AppEnvironment;
import app.drawer.AppDrawerGrid;
import app.popup.PreferenceStore;
import app.popup.SessionConfig;

/** The display screen-timeout and storage-selection jobs, reached from HomeActivity's side menu. */
@RunWith(RobolectricTestRunner.class)
public class AccountsHomeScreensTest extends AccountsServerTest {
    private PreferenceStore prefs;
    private ActivityController<HomeActivity> controller;

    @Before
    public void signedInOnWifi() {
        // Static instances outlive a test in the same process, so they are cleared here. Otherwise
        // the await in sideMenu could see a HomeFragment left by an earlier test.
        HomeFragment.instance = null;
        AppDrawerGrid.shownApps = null;
        AppEnvironment.instance = null;
        SessionConfig.instance = null;
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // Gives the active network a Wi-Fi transport so the app's connectivity checks see a Wi-Fi
        // connection.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        signIn("stub-access-token-kiosk");
        prefs = new PreferenceStore(app);
        // commit writes synchronously, so the profile and group ids of "1" are stored before
        // HomeActivity reads them.
        prefs.preferences.edit().putString(prefs.profileIdKey, "1").putString(prefs.userGroupIdKey, "1").commit();
    }

    @After
    public void finishHome() {
        // controller is only set once sideMenu has run, so a test that failed earlier leaves it
        // null.
        if (controller != null) {
            controller.pause().stop().destroy();
            // Runs the work posted during destruction before the next test starts.
            idle();
        }
    }

    /** Opens HomeActivity, shows the launcher page and returns its side menu. */
    private DrawerFragment sideMenu() throws Exception {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        ((ViewPager2) ((PagerFragment) current()).binding.d).setCurrentItem(1, false);
        // The side menu is looked up through HomeFragment's child fragment manager, so the
        // fragment must exist and have inflated its view first.
        await(() -> HomeFragment.instance != null && HomeFragment.instance.getView() != null);
        return (DrawerFragment) HomeFragment.instance.getChildFragmentManager().findFragmentById(R.id.side_menu);
    }

    private Fragment current() {
        // The primary navigation fragment is the screen the nav host is currently showing.
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.home_nav_host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private NavController nav() {
        return NavHostFragment.findNavController(current());
    }

    @Test
    public void screenTimeoutMenuStoresTheTimeAndShowsItsLabel() throws Exception {
        sideMenu().mBinding.layoutSetting.performClick();
        idle();
        ((SettingFragment) current()).onItemClick(0);
        idle();
        assertEquals(R.id.displayFragment, nav().getCurrentDestination().getId());
        DisplayFragment display = (DisplayFragment) current();
        display.binding.layoutTimer.performClick();
        clickPopupItem(R.id.seconds_30);
        // Thirty seconds is stored in milliseconds: 30 × 1000 gives "30000".
        assertEquals("30000", prefs.getScreenSaverTime());
        assertEquals(app.getString(R.string._30), String.valueOf(display.binding.timeoutLabel.getText()));

        // The stored time is labelled again when the screen is opened anew; "never" takes the
        // label chain's last branch.
        nav().navigateUp();
        idle();
        ((SettingFragment) current()).onItemClick(0);
        idle();
        display = (DisplayFragment) current();
        assertEquals(app.getString(R.string._30), String.valueOf(display.binding.timeoutLabel.getText()));
        display.binding.layoutTimer.performClick();
        clickPopupItem(R.id.never);
        assertEquals("", prefs.getScreenSaverTime());
        assertEquals(app.getString(R.string._never), String.valueOf(display.binding.timeoutLabel.getText()));
    }

    @Test
    public void storageShowsFourThumbnailsOfTheFirstPageItsDefaultCardOpensTheGalleryAndBackGoesHome() throws Exception {
        sideMenu().mBinding.layoutStorage.performClick();
        idle();
        assertEquals(R.id.storageSelectionFragment, nav().getCurrentDestination().getId());
        StorageSelectionFragment storage = (StorageSelectionFragment) current();
        // The media list fills after the screen opens, so the test waits for a first item before
        // checking the full count of 30.
        await(() -> storage.mediaList.size() > 0);
        assertEquals(30, storage.mediaList.size());
        assertEquals(View.GONE, storage.binding.tvNoMedia.getVisibility());
        assertEquals(View.VISIBLE, storage.binding.cardView2.getVisibility());
        for (ImageView thumbnail : new ImageView[]{storage.binding.imgCollection1, storage.binding.imgCollection2,
                storage.binding.imgCollection3, storage.binding.imgCollection4}) {
            // A new DrawableImageViewTarget reads the Glide request already tagged on the view. A
            // non-null request shows that a load was started into each of the four thumbnails.
            assertNotNull(new DrawableImageViewTarget(thumbnail).getRequest());
        }

        storage.binding.cardDefault.performClick();
        idle();
        assertEquals(R.id.galleryFragment, nav().getCurrentDestination().getId());
        nav().navigateUp();
        idle();
        ((StorageSelectionFragment) current()).binding.imgBack.performClick();
        idle();
        assertEquals(R.id.homeFragment, nav().getCurrentDestination().getId());
    }
}
