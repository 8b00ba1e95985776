/*
 * Holds one process-wide AppEnvironment in a static field and exposes its services through
 * abstract getters. The static helpers reach the current session config and config store through
 * getInstance, so the field must be assigned before any of them is called.
 */
package app.bootstrap;

import android.content.Context;

import app.allapps.HomeDbHelper;
import app.gesture.GestureRouter;
import app.popup.ConfigStore;
import app.popup.SessionConfig;

public abstract class AppEnvironment {
    public static AppEnvironment instance;

    public static SessionConfig getCurrentSessionConfig() {
        return getInstance().getSessionConfig();
    }

    public static ConfigStore getDefaultConfigStore() {
        return getInstance().getConfigStore();
    }

    public abstract Context getContext();

    public abstract SessionConfig getSessionConfig();

    public abstract ConfigStore getConfigStore();

    public abstract HomeDbHelper getDataStore();

    public abstract GestureRouter.GestureHandler getGestureHandler();

    public abstract ExtensionHooks getExtensionHooks();

    public static AppEnvironment getInstance() {
        AppEnvironment tutten = instance;
        if (tutten != null) {
            return tutten;
        }
        // If the field is still null, every static accessor fails here with this exception.
        throw new RuntimeException("Setup has not been initialised!");
    }

    public interface ExtensionHooks {
    }
}
