package app.base;

import com.ralvemex.app.AddDeviceActivity;

/**
 * Implemented by the activity component to receive an AddDeviceActivity instance.
 */
public interface AddDeviceActivityCallback {
    void onAddDeviceActivityReady(AddDeviceActivity addDeviceActivity);
}
