package screensaver;

import com.ralvemex.app.ui.screen_saver.ScreenSaverActivity;

import app.base.ActivityInjectionCallback;
import app.base.InjectableActivityBase;

/**
 * Base of ScreenSaverActivity. It is not app.base.BaseActivity: the saver declares its own
 * profileLocalDataSource getter and registers its own screen receiver.
 */
public abstract class BaseActivity extends InjectableActivityBase {

    @Override
    public void injectIfNecessary() {
        if (!this.injected) {
            this.injected = true;
            ((ActivityInjectionCallback) generatedComponent()).onScreenSaverActivityReady((ScreenSaverActivity) this);
        }
    }
}
