package app.base;

import android.app.Application;
import android.content.Context;

import com.ralvemex.app.SimiApp;

/**
 * The application base of SimiApp. SimiApp's static initialiser builds unattached instances, so
 * the constructor touches no context.
 */
public class BaseApplication extends Application {

    public Context getAppContext() {
        return getApplicationContext();
    }

    @Override
    public void onCreate() {
        SimiApp.instance = (SimiApp) this;
        super.onCreate();
    }
}
