/*
 * Injection hook that BaseInjectedFragment calls once to fill an AddDeviceFragment's dependencies.
 */
package app.ui.adddevice;

import com.ralvemex.app.ui.add_device.AddDeviceFragment;

public interface AddDeviceInjector {
    void inject(AddDeviceFragment addDeviceFragment);
}
