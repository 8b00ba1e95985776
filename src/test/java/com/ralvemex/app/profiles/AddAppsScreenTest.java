/*
 * Signs in as a seeded device through ProfilesServerTest, opens AddAppsActivity and checks that it
 * requests portrait, puts a FrameLayout at the root of its content view and shows its window.
 */
package com.ralvemex.app.profiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralvemex.app.AddAppsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** AddAppsActivity shows its screen in the configured orientation. */
@RunWith(RobolectricTestRunner.class)
public class AddAppsScreenTest extends ProfilesServerTest {
    @Test
    public void theScreenIsShownInPortrait() {
        signIn("hall-tablet-0001");
        // The controller is AutoCloseable, so try-with-resources closes it even when an assertion
        // fails.
        try (ActivityController<AddAppsActivity> controller = Robolectric.buildActivity(AddAppsActivity.class).setup()) {
            AddAppsActivity activity = controller.get();
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
            ViewGroup content = activity.findViewById(android.R.id.content);
            assertTrue(content.getChildAt(0) instanceof FrameLayout);
            assertTrue(activity.getWindow().getDecorView().isShown());
        }
    }
}
