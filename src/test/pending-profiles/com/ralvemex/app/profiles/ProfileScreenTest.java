package com.ralvemex.app.profiles;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.authentication.storage.CredentialsManager;
import com.auth0.android.authentication.storage.SharedPreferencesStorage;
import com.auth0.android.callback.Callback;
import com.auth0.android.provider.WebAuthProvider;
import com.auth0.android.result.Credentials;
import com.ralvemex.app.HomeActivity;
import com.ralvemex.app.ProfileActivity;
import com.ralvemex.app.SimiApp;
import com.simiconnect.similauncher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.popup.PreferenceStore;

/**
 * The profile picker (J-P-01..05) from its activity, signed in through the Auth0 stand-in,
 * against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreenTest extends ProfilesServerTest {
    private PreferenceStore prefs;

    @Before
    public void signIn() {
        SimiApp app = SimiApp.instance;
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "hall-tablet-0001");
        WebAuthProvider.login(new Auth0(app)).start(app, new Callback<Credentials, AuthenticationException>() {
            @Override
            public void onSuccess(Credentials result) {
                new CredentialsManager(new AuthenticationAPIClient(new Auth0(app)), new SharedPreferencesStorage(app)).saveCredentials(result);
            }

            @Override
            public void onFailure(AuthenticationException error) {
                throw error;
            }
        });
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        prefs = new PreferenceStore(app);
        prefs.preferences.edit().putString(prefs.userGroupIdKey, "1").commit();
        shadowOf(getMainLooper()).idle();
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static View tile(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void profilesAreListedWithAnAddTileAndATapOpensHome() throws Exception {
        try (ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup()) {
            ProfileActivity activity = controller.get();
            RecyclerView list = activity.findViewById(R.id.rv_all_profiles);
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);

            activity.onBackPressed();
            assertFalse(activity.isFinishing());

            tile(list, 0).performClick();
            assertEquals("1", prefs.preferences.getString(prefs.profileIdKey, null));
            assertTrue(prefs.preferences.getString(prefs.profileDetailsKey, "").contains("Kids"));
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(335544320, started.getFlags() & 335544320);
        }
    }

    @Test
    public void editModeShowsPencilsAndTheAddTileOpensTheForm() throws Exception {
        try (ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup()) {
            ProfileActivity activity = controller.get();
            RecyclerView list = activity.findViewById(R.id.rv_all_profiles);
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

            activity.findViewById(R.id.btn_edit).performClick();
            shadowOf(getMainLooper()).idle();
            list.layout(0, 0, 1080, 1920);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_cancel).getVisibility());
            assertEquals(View.VISIBLE, tile(list, 0).findViewById(R.id.img_edit_profile).getVisibility());

            activity.findViewById(R.id.btn_cancel).performClick();
            shadowOf(getMainLooper()).idle();
            list.layout(0, 0, 1080, 1920);
            assertEquals(View.GONE, tile(list, 0).findViewById(R.id.img_edit_profile).getVisibility());

            tile(list, 2).performClick();
            shadowOf(getMainLooper()).idle();
            NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            assertEquals(R.id.addProfileFragment, host.getNavController().getCurrentDestination().getId());
        }
    }

    @Test
    public void aRefusedLoadOffersReload() throws Exception {
        prefs.preferences.edit().putString(prefs.userGroupIdKey, "2").commit();
        try (ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup()) {
            ProfileActivity activity = controller.get();
            waitFor(() -> activity.findViewById(R.id.btn_reload).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, activity.findViewById(R.id.btn_edit).getVisibility());
        }
    }
}
