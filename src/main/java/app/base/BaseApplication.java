package app.base;

import android.app.Application;
import android.content.Context;

import com.ralvemex.app.SimiApp;

import app.bootstrap.AppEnvironment;
import app.home.drag.AppEnvironmentImpl;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The application base of SimiApp. SimiApp's static initialiser builds unattached instances, so
 * the constructor touches no context: the singleton component is built on first use.
 */
public class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(() -> new SingletonC(this));

    public Context getAppContext() {
        return getApplicationContext();
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        SimiApp.instance = (SimiApp) this;
        // AppEnvironmentImpl reads SimiApp.instance, so it comes second.
        AppEnvironment.instance = new AppEnvironmentImpl();
        ((SimiAppCallback) generatedComponent()).onSimiAppReady((SimiApp) this);
        super.onCreate();
    }
}
