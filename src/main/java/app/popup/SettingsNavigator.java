/*
 * Recognises the single screen name "LauncherSettings" and opens the settings destination from the
 * home fragment; findScreen gives null for any other name.
 */
package app.popup;

import android.content.Context;

import androidx.navigation.fragment.NavHostFragment;

import com.ralvemex.app.ui.home.HomeFragment;
import com.simiconnect.similauncher.R;

/**
 * Opens the app's own settings screens by name.
 */
public class SettingsNavigator {

    public static SettingsAction findScreen(String name) {
        if ("LauncherSettings".equals(name)) {
            return new SettingsAction(name);
        }
        return null;
    }

    public static void navigate(SettingsAction action, Context context) {
        HomeFragment fragment = HomeFragment.instance;
        // Does nothing unless a HomeFragment exists and is added, because the nav controller is
        // looked up from it. The action's name does not change the destination.
        if (action == null || fragment == null || !fragment.isAdded()) {
            return;
        }
        fragment.returnToHomePage();
        NavHostFragment.findNavController(fragment).navigate(R.id.action_homeFragment_to_settingFragment);
    }

    public static class SettingsAction {
        public final String name;

        public SettingsAction(String name) {
            this.name = name;
        }
    }
}
