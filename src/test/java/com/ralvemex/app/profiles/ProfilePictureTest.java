/*
 * Robolectric tests for choosing a profile picture in ProfileActivity's add and edit form. setUp
 * signs in, grants fine location and enables GPS, so starting the activity takes neither the
 * settings path nor the permission path of the location flow. openForm waits for three tiles,
 * optionally turns on edit mode and taps a tile. choose opens the picture chooser and presses its
 * camera or gallery button. saved submits the form and waits until the profile list holds the
 * given name. Each test grants only the permissions its path needs and feeds results back through
 * the shadow activity.
 */
package com.ralvemex.app.profiles;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvemex.app.ProfileActivity;
import com.ralvemex.app.SimiApp;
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

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import model.ProfileItem;

/**
 * The profile picture of the add/edit form: camera or gallery through the chooser,
 * with the permission prompts and their dialogs, saved with the profile on the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfilePictureTest extends ProfilesServerTest {
    @Before
    public void setUp() {
        signIn("hall-tablet-0001");
        shadowOf(SimiApp.instance).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) SimiApp.instance.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * The nav host's current destination, which changes from the list to the form and back again.
     */
    private static Fragment shown(ProfileActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps tile {@code position} of the loaded list, in edit mode if asked, and returns the list. */
    private static RecyclerView openForm(ProfileActivity activity, int position, boolean edit) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.rv_all_profiles);
        // Three tiles are the loaded list; in these tests position 2 opens the add form and
        // position 1 opens "Guests".
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        if (edit) {
            activity.findViewById(R.id.btn_edit).performClick();
            shadowOf(getMainLooper()).idle();
        }
        // Laying out the list makes view holders exist, so the tap can reach the tile's view.
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        return list;
    }

    /** Opens the chooser from the form and presses one of its buttons. */
    private static void choose(ProfileActivity activity, int button) {
        activity.findViewById(R.id.img_upload).performClick();
        shadowOf(getMainLooper()).idle();
        // The latest dialog is the chooser that img_upload just opened.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static ProfileItem saved(ProfileActivity activity, String name) throws InterruptedException {
        activity.findViewById(R.id.btn_submit).performClick();
        // The instanceof check comes first, so the cast is skipped while the form is still shown.
        // The wait ends only once the reloaded list contains the name.
        waitFor(() -> shown(activity) instanceof ProfileFragment && ((ProfileFragment) shown(activity)).profiles.stream().anyMatch(p -> name.equals(p.getName())));
        // The wait above guarantees a match, so get() cannot fail here.
        return ((ProfileFragment) shown(activity)).profiles.stream().filter(p -> name.equals(p.getName())).findFirst().get();
    }

    @Test
    public void aGalleryPictureIsUploadedWithTheNewProfile() throws Exception {
        // With storage permission already granted, the gallery button goes straight to the picker.
        shadowOf(SimiApp.instance).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File picture = new File(SimiApp.instance.getCacheDir(), "pick.png");
        // Copies a PNG into the app's cache so that Uri.fromFile points at a readable image.
        // REPLACE_EXISTING lets the copy overwrite a file left by an earlier run.
        Files.copy(new File("stubs/files/profile.png").toPath(), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        try (ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup()) {
            ProfileActivity activity = controller.get();
            openForm(activity, 2, false);
            // The add form hides the edit pin and its word
            assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_edit_pin).getVisibility());
            choose(activity, R.id.btn_gallery);
            Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            assertEquals("image/*", pick.getType());
            // The result data carries the picked file's Uri, as a gallery pick would return it.
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            ((EditText) activity.findViewById(R.id.et_profile_name)).setText("Office");
            assertTrue(saved(activity, "Office").getImage().endsWith(".png"));
        }
    }

    @Test
    public void aProfileWithoutPictureIsEditedAndGetsACameraPicture() throws Exception {
        shadowOf(SimiApp.instance).grantPermissions(Manifest.permission.CAMERA);
        try (ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup()) {
            ProfileActivity activity = controller.get();
            // "Guests" has no picture on the server
            openForm(activity, 1, true);
            assertEquals("Guests", ((EditText) activity.findViewById(R.id.et_profile_name)).getText().toString());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_edit_pin).getVisibility());
            // On the edit form the pin image opens the same chooser as img_upload.
            activity.findViewById(R.id.img_edit_pin).performClick();
            shadowOf(getMainLooper()).idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_camera).performClick();
            shadowOf(getMainLooper()).idle();
            Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals("android.media.action.IMAGE_CAPTURE", capture.getAction());
            // The camera result returns a thumbnail Bitmap under the "data" extra; an 8x8 ARGB
            // bitmap is enough to be saved as a PNG.
            Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
            shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, photo);
            assertTrue(saved(activity, "Guests").getImage().endsWith(".png"));
        }
    }

    @Test
    public void aNameOnlyEditKeepsNoPicture() throws Exception {
        try (ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup()) {
            ProfileActivity activity = controller.get();
            openForm(activity, 1, true);
            ((EditText) activity.findViewById(R.id.et_profile_name)).setText("Visitors");
            // A rename alone sends no picture, so the saved profile's image is the empty string.
            assertEquals("", saved(activity, "Visitors").getImage());
        }
    }

    @Test
    public void deniedPermissionsExplainOrLeadToTheAppSettings() throws Exception {
        // Neither the camera nor the storage permission is granted here, so both buttons run into
        // the denial dialogs.
        try (ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup()) {
            ProfileActivity activity = controller.get();
            openForm(activity, 2, false);
            // camera denied for good: the dialog leads to the app's settings page
            choose(activity, R.id.btn_camera);
            AlertDialog settings = deny(activity);
            assertEquals("Please enable camera permission from settings.", message(settings));
            // Clearing first makes the next started activity the one the dialog's button starts.
            shadowOf(activity).clearNextStartedActivities();
            press(settings, DialogInterface.BUTTON_POSITIVE);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", started.getAction());
            // The settings intent targets this app through a "package:" URI built from its package
            // name.
            assertEquals("package:" + activity.getPackageName(), started.getDataString());

            // storage denied once: the rationale asks again
            shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
            choose(activity, R.id.btn_gallery);
            AlertDialog rationale = deny(activity);
            assertEquals("Please enable storage permission", message(rationale));
            asksAgain(activity, rationale, Manifest.permission.READ_EXTERNAL_STORAGE);

            // the picker comes back without a picture
            shadowOf(SimiApp.instance).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            // Earlier intents are cleared so the next one taken is the gallery pick.
            shadowOf(activity).clearNextStartedActivities();
            choose(activity, R.id.btn_gallery);
            Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            // A cancelled result with null data ends in the "not picked" toast and leaves the form
            // as it was.
            shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
            assertEquals("You haven't picked Image", ShadowToast.getTextOfLatestToast());
        }
    }
}
