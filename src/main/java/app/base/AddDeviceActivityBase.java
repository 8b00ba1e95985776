/*
 * Activity base that injects itself once: the constructor registers a context listener, and
 * injectIfNecessary passes this activity, cast to AddDeviceActivity, to the component's ready
 * callback.
 */
package app.base;

import com.ralvemex.app.AddDeviceActivity;

public abstract class AddDeviceActivityBase extends BaseActivity {
    public boolean injected = false;

    public AddDeviceActivityBase() {
        addOnContextAvailableListener(new AddDeviceContextListener(this));
    }

    @Override
    public void injectIfNecessary() {
        // The flag is set before the callback runs, so repeated or re-entrant context
        // notifications do not inject twice.
        if (!this.injected) {
            this.injected = true;
            ((AddDeviceActivityCallback) generatedComponent()).onAddDeviceActivityReady((AddDeviceActivity) this);
        }
    }
}
