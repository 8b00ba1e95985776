package com.ralvemex.app.launcher;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.ralvemex.app.HomeActivity;
import com.ralvemex.app.ui.settings.DisplayFragment;
import com.ralvemex.app.ui.settings.SettingFragment;
import com.simiconnect.similauncher.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.popup.PreferenceStore;

/** The settings list of HomeActivity's graph opens the display screen with the stored screen-saver time. */
@RunWith(RobolectricTestRunner.class)
public class SettingsDisplayScreenTest {
    @BeforeClass
    public static void startServer() throws Exception {
        LauncherTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        LauncherTestSupport.stopServer();
    }

    @Before
    public void setUp() throws Exception {
        LauncherTestSupport.setUp();
    }

    @After
    public void tearDown() {
        LauncherTestSupport.finishHome();
    }

    @Test
    public void theDisplayEntryShowsTheStoredScreenTimeout() {
        PreferenceStore prefs = new PreferenceStore(RuntimeEnvironment.getApplication());
        prefs.preferences.edit().putString(prefs.screenSaverTimeKey, "30000").commit();
        HomeActivity activity = LauncherTestSupport.startHome().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home_nav_host);
        host.getNavController().navigate(R.id.action_homeFragment_to_settingFragment);
        LauncherTestSupport.idle();

        ((SettingFragment) current(host)).onItemClick(0);
        LauncherTestSupport.idle();

        DisplayFragment display = (DisplayFragment) current(host);
        assertEquals(activity.getString(R.string._30), display.binding.tvDuration.getText().toString());
    }

    private static Fragment current(NavHostFragment host) {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
