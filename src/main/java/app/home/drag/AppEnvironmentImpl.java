/*
 * Builds each environment service once in the constructor and returns that same object from its
 * getter afterwards. The gesture handler is given the same ConfigStore that getConfigStore
 * returns, so gesture settings and other settings reads share one store. The data store and
 * session config are built from SimiApp's application context, so SimiApp.instance must be set
 * before this class is constructed.
 */
package app.home.drag;

import android.content.Context;

import com.ralvemex.app.SimiApp;

import app.allapps.HomeDbHelper;
import app.bootstrap.AppEnvironment;
import app.gesture.GestureRouter;
import app.popup.ConfigStore;
import app.popup.SessionConfig;

public final class AppEnvironmentImpl extends AppEnvironment {
    public final SessionConfig sessionConfig;
    public final ConfigStore configStore;
    public final HomeDbHelper dataStore;
    public final GestureActionHandler gestureHandler;
    public final NoOpExtensionHooks hooks;

    public AppEnvironmentImpl() {
        configStore = new ConfigStore();
        gestureHandler = new GestureActionHandler(configStore);
        SimiApp app = SimiApp.instance;
        dataStore = new HomeDbHelper(app.getAppContext().getApplicationContext());
        sessionConfig = SessionConfig.create(app.getAppContext().getApplicationContext());
        hooks = new NoOpExtensionHooks();
    }

    @Override
    public Context getContext() {
        // Unlike the other getters, the context is looked up on each call instead of being stored.
        return SimiApp.instance.getAppContext().getApplicationContext();
    }

    @Override
    public SessionConfig getSessionConfig() {
        return sessionConfig;
    }

    @Override
    public ConfigStore getConfigStore() {
        return configStore;
    }

    @Override
    public HomeDbHelper getDataStore() {
        return dataStore;
    }

    @Override
    public GestureRouter.GestureHandler getGestureHandler() {
        return gestureHandler;
    }

    @Override
    public AppEnvironment.ExtensionHooks getExtensionHooks() {
        return hooks;
    }

}
