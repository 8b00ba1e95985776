/*
 * Looks up a string resource by id through the application instance's context.
 */
package app.popup;

import com.ralvemex.app.SimiApp;

public final class AppStrings {
    public static String getAppString(SimiApp.Companion companion, int id) {
        return companion.getInstance().getApplicationContext().getResources().getString(id);
    }
}
