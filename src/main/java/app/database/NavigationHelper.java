package app.database;

import androidx.navigation.NavController;

/**
 * Navigates along an action of the current destination.
 */
public final class NavigationHelper {
    private NavigationHelper() {
    }

    public static void navigate(NavController navController, int actionId) {
        navController.navigate(actionId);
    }
}
