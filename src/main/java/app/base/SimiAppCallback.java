/*
 * One-method interface implemented by AbstractSettingsBase, the singleton-level component type.
 */
package app.base;

import com.ralvemex.app.SimiApp;

public interface SimiAppCallback {
    void onSimiAppReady(SimiApp simiApp);
}
