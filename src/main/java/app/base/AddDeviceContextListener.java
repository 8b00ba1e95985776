/*
 * Listener that calls the activity's injectIfNecessary when the activity reports its context is
 * available, so injection is tied to that moment; that method's flag absorbs repeats.
 */
package app.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class AddDeviceContextListener implements OnContextAvailableListener {
    public final AddDeviceActivityBase activity;

    public AddDeviceContextListener(AddDeviceActivityBase addDeviceActivityBase) {
        this.activity = addDeviceActivityBase;
    }

    @Override
    public void onContextAvailable(Context context) {
        this.activity.injectIfNecessary();
    }
}
