/*
 * Robolectric tests of ProfileActivity's profile grid: listing, choosing a profile, edit mode, the
 * add and edit form, offline and refused loads, reloading after a sign-in, and the settings menu.
 * setUp signs in and grants fine location. shownList waits until the adapter holds a given number
 * of tiles and lays the list out so that view holders exist. save submits the form, waits for
 * navigation back to profileFragment and then does the same. room runs a suspend dao call to
 * completion on the test thread, and pickMenuItem opens the settings popup and clicks the entry
 * with a given id. At start the grid shows three tiles, with the add tile at position 2.
 */
package com.ralvemex.app.profiles;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvemex.app.HomeActivity;
import com.ralvemex.app.MainActivity;
import com.ralvemex.app.ProfileActivity;
import com.ralvemex.app.SimiApp;
import com.ralvemex.app.ui.login.LoginViewModel;
import com.ralvemex.app.ui.profile.ProfileFragment;
import com.simiconnect.similauncher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.allapps.ProfileDao2;
import app.base.SingletonC;
import app.fcm.RemoveFcmResponse;
import app.model3.Profile;
import app.model3.ScreenSaver;
import app.popup.PreferenceStore;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * The profile picker from its activity, signed in through the Auth0 stand-in,
 * against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreenTest extends ProfilesServerTest {
    private PreferenceStore prefs;

    @Before
    public void setUp() {
        prefs = signIn("hall-tablet-0001");
        shadowOf(SimiApp.instance).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Returns null for an item without a bound holder, so the list must have been laid out first.
     */
    private static View tile(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void profilesAreListedWithAnAddTileAndATapOpensHome() throws Exception {
        try (ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup()) {
            ProfileActivity activity = controller.get();
            RecyclerView list = shownList(activity, 3);
            // the loading dialog was shown and is gone with the answer
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(((ViewGroup) loading.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0) instanceof FrameLayout);
            assertFalse(loading.isShowing());

            // Back on this screen does not finish the activity.
            activity.onBackPressed();
            assertFalse(activity.isFinishing());

            tile(list, 0).performClick();
            // Choosing a tile stores its id and its details; tile 0 is "Kids" with id "1".
            assertEquals("1", prefs.preferences.getString(prefs.profileIdKey, null));
            assertTrue(prefs.preferences.getString(prefs.profileDetailsKey, "").contains("Kids"));
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
            // Checks that every bit of the mask is set on the intent; other flags may be set as
            // well.
            assertEquals(335544320, started.getFlags() & 335544320);
        }
    }

    @Test
    public void editModeTogglesThePencilsAndARenameIsSaved() throws Exception {
        try (ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup()) {
            ProfileActivity activity = controller.get();
            RecyclerView list = shownList(activity, 3);
            activity.findViewById(R.id.btn_edit).performClick();
            shadowOf(getMainLooper()).idle();
            // Edit mode changes tile visibility, so the list is laid out again to rebind the
            // holders before they are read.
            list.layout(0, 0, 1080, 1920);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_cancel).getVisibility());
            assertEquals(View.VISIBLE, tile(list, 0).findViewById(R.id.img_edit_profile).getVisibility());
            activity.findViewById(R.id.btn_cancel).performClick();
            shadowOf(getMainLooper()).idle();
            list.layout(0, 0, 1080, 1920);
            assertEquals(View.GONE, tile(list, 0).findViewById(R.id.img_edit_profile).getVisibility());

            activity.findViewById(R.id.btn_edit).performClick();
            shadowOf(getMainLooper()).idle();
            list.layout(0, 0, 1080, 1920);
            // In edit mode a tile tap opens the form prefilled with the profile's name instead of
            // choosing it.
            tile(list, 0).performClick();
            shadowOf(getMainLooper()).idle();
            EditText name = activity.findViewById(R.id.et_profile_name);
            assertEquals("Kids", name.getText().toString());
            name.setText("Children");
            // A rename keeps the count at three tiles; tile 0 now shows the new name.
            RecyclerView shown = save(activity, 3);
            assertEquals("Children", String.valueOf(((TextView) tile(shown, 0).findViewById(R.id.tv_profile_name)).getText()));
        }
    }

    @Test
    public void theAddTileOpensTheFormAndASavedProfileJoinsTheList() throws Exception {
        try (ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup()) {
            ProfileActivity activity = controller.get();
            // Tile 2 is the add tile; it opens the form empty at addProfileFragment.
            tile(shownList(activity, 3), 2).performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals(R.id.addProfileFragment, navController(activity).getCurrentDestination().getId());
            ((EditText) activity.findViewById(R.id.et_profile_name)).setText("Office");
            // The saved profile joins the list, which raises the count to four.
            save(activity, 4);
        }
    }

    @Test
    public void theFormRefusesAnEmptyOrTakenNameAndIsLeftOffline() throws Exception {
        try (ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup()) {
            ProfileActivity activity = controller.get();
            tile(shownList(activity, 3), 2).performClick();
            shadowOf(getMainLooper()).idle();
            EditText name = activity.findViewById(R.id.et_profile_name);
            activity.findViewById(R.id.btn_submit).performClick();
            // An empty name is refused on the form itself with a field error.
            shadowOf(getMainLooper()).idle();
            assertEquals("Profile name is required.", String.valueOf(name.getError()));

            name.setText("Kids");
            activity.findViewById(R.id.btn_submit).performClick();
            // A name already taken is refused by the server, so the toast arrives asynchronously
            // and the form stays open.
            waitFor(() -> "A profile with this name already exists.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            assertEquals(R.id.addProfileFragment, navController(activity).getCurrentDestination().getId());

            // With no active network info the app reports a network error and sends nothing, so
            // the form stays.
            shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
            name.setText("Office");
            activity.findViewById(R.id.btn_submit).performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
            assertEquals(R.id.addProfileFragment, navController(activity).getCurrentDestination().getId());
        }
    }

    private static NavController navController(ProfileActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
    }

    /** The profile grid once it shows this many tiles, laid out. */
    private static RecyclerView shownList(ProfileActivity activity, int tiles) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.rv_all_profiles);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == tiles);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Submits the form and waits for the list it returns to. */
    private static RecyclerView save(ProfileActivity activity, int tiles) throws InterruptedException {
        activity.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> navController(activity).getCurrentDestination().getId() == R.id.profileFragment);
        return shownList(activity, tiles);
    }

    @Test
    public void anOfflineOrRefusedLoadOffersReload() throws Exception {
        ConnectivityManager connectivity = SimiApp.instance.getSystemService(ConnectivityManager.class);
        // The current network info is kept so that it can be restored after going offline.
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        try (ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup()) {
            ProfileActivity activity = controller.get();
            waitFor(() -> activity.findViewById(R.id.btn_reload).getVisibility() == View.VISIBLE);
            assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
            // The edit button stays hidden while no list has loaded.
            assertEquals(View.GONE, activity.findViewById(R.id.btn_edit).getVisibility());
            // back online, a group whose subscription is not active: refused, reload stays
            shadowOf(connectivity).setActiveNetworkInfo(network);
            // Group "2" makes the server refuse the load; switching back to "1" later lets the
            // reload succeed.
            prefs.preferences.edit().putString(prefs.userGroupIdKey, "2").commit();
            activity.findViewById(R.id.btn_reload).performClick();
            // Waits until the loading dialog has been dismissed, then checks that reload is still
            // offered.
            waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_reload).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.btn_edit).getVisibility());
            prefs.preferences.edit().putString(prefs.userGroupIdKey, "1").commit();
            activity.findViewById(R.id.btn_reload).performClick();
            shownList(activity, 3);
        }
    }

    @Test
    public void aSignInReloadsTheList() throws Exception {
        prefs.preferences.edit().putString(prefs.userGroupIdKey, "2").commit();
        try (ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup()) {
            ProfileActivity activity = controller.get();
            waitFor(() -> activity.findViewById(R.id.btn_reload).getVisibility() == View.VISIBLE);
            prefs.preferences.edit().putString(prefs.userGroupIdKey, "1").commit();
            // Setting loggedIn to true makes the activity reload the list. The activity then
            // resets loggedIn to false, as checked below.
            SimiApp.instance.loggedIn.setValue(Boolean.TRUE);
            shownList(activity, 3);
            assertEquals(Boolean.FALSE, SimiApp.instance.loggedIn.getValue());
        }
    }

    @Test
    public void theMenuOpensTheSettingsAndLogsOut() throws Exception {
        try (ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup()) {
            ProfileActivity activity = controller.get();
            shownList(activity, 3);
            // Clearing first makes the next started activity the settings intent.
            shadowOf(activity).clearNextStartedActivities();
            pickMenuItem(activity, R.id.settings);
            assertEquals("android.settings.SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());

            // this device's wallpaper and screen saver rows
            ProfileDao2 dao = ((SingletonC) SimiApp.instance.generatedComponent()).profileRepository.profileDao;
            // Seeds a wallpaper row and a screen-saver row for profile "1"; logout is expected to
            // delete both.
            room((scope, c) -> dao.insertProfile(new Profile("1", "ocean.png", "image/png"), c));
            room((scope, c) -> dao.insertScreenSaver(new ScreenSaver("1", "clip.mp4", "video/mp4"), c));
            // The fragment is fetched before logout, because the activity finishes afterwards.
            ProfileFragment fragment = (ProfileFragment) ((NavHostFragment) activity.getSupportFragmentManager()
                    .findFragmentById(R.id.nav_host_fragment)).getChildFragmentManager().getPrimaryNavigationFragment();

            pickMenuItem(activity, R.id.logout);
            waitFor(activity::isFinishing);
            assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // Logging out removes the stored group id.
            assertFalse(prefs.preferences.contains(prefs.userGroupIdKey));
            // the server's answer to PUT remove-fcm for this device
            RemoveFcmResponse removed = (RemoveFcmResponse) ((LoginViewModel) fragment.loginViewModel.getValue()).appSettingResponse.getValue().data;
            assertEquals("hall-tablet-0001", ((Map<?, ?>) removed.getData()).get("mac_address"));
            // The rows are deleted asynchronously, so the dao is polled until both return null.
            waitFor(() -> room((scope, c) -> dao.getProfile("1", c)) == null && room((scope, c) -> dao.getScreenSaver("1", c)) == null);
        }
    }

    /**
     * Blocks on a suspend dao call. InterruptedException is wrapped so that room can be used
     * inside waitFor's supplier.
     */
    private static <T> T room(kotlin.jvm.functions.Function2<CoroutineScope, Continuation<? super T>, Object> call) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the settings menu of the profile screen and picks one of its items. */
    private static void pickMenuItem(ProfileActivity activity, int id) {
        activity.findViewById(R.id.layout_settings).performClick();
        shadowOf(getMainLooper()).idle();
        View content = shadowOf(SimiApp.instance).getLatestPopupWindow().getContentView();
        // The popup's content is either the ListView itself or a ViewGroup whose first child is
        // the list.
        ListView items = content instanceof ListView ? (ListView) content : (ListView) ((ViewGroup) content).getChildAt(0);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == id) {
                // Clicks the item at position i with no view and id 0; the position decides which
                // menu entry is picked.
                items.performItemClick(null, i, 0);
            }
        }
        shadowOf(getMainLooper()).idle();
    }
}
