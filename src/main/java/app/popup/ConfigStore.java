/*
 * Reads launcher settings from the "app" preferences file through PreferenceStore, though most
 * getters return fixed values and several only forward to another getter. Stored values are read
 * only by getBoolean, getBool, getInt and getGestureAction. The last of these turns a stored
 * string into either a settings-screen action or an Intent.
 */
package app.popup;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.ralvemex.app.SimiApp;

import app.bootstrap.AppEnvironment;
import app.prefs.PreferenceStore;

/**
 * Launcher settings, kept in the prefs file "app". Nothing in the app writes them, so each getter
 * gives its default.
 */
public class ConfigStore extends PreferenceStore {

    public ConfigStore() {
        // SimiApp.instance must already exist when this runs, because its application context
        // backs the preferences.
        super(SimiApp.instance.getApplicationContext(), "app");
    }

    /**
     * Returns the store that AppEnvironment holds rather than building a new one.
     */
    public static ConfigStore getDefault() {
        return AppEnvironment.getDefaultConfigStore();
    }

    public SharedPreferences getPreferences(SharedPreferences... prefOverrides) {
        return pickPreferences(prefOverrides);
    }

    public boolean getBoolean(int keyId, boolean defValue) {
        return getBooleanPref(keyId, defValue);
    }

    public boolean getBool(int keyId, boolean defValue) {
        return getBooleanPref(keyId, defValue);
    }

    public int getInt(int keyId, int defValue) {
        return getIntPref(keyId, defValue);
    }

    public int getIconSize() {
        // A fixed size in dp; getIconStyle returns this same number.
        return 48;
    }

    public int getIconStyle() {
        return getIconSize();
    }

    public int getAnimationSpeed() {
        return 30;
    }

    public int getDrawerColumnCount() {
        return 4;
    }

    /**
     * Landscape shows 6 columns against 4 in portrait. getLandscapeColumnCount forwards here, and
     * getPortraitColumnCount forwards to the portrait count.
     */
    public int getDrawerColumnCountLandscape() {
        return 6;
    }

    public int getColumnCount() {
        return getDrawerColumnCount();
    }

    public int getPortraitColumnCount() {
        return getDrawerColumnCount();
    }

    public int getLandscapeColumnCount() {
        return getDrawerColumnCountLandscape();
    }

    public int getDrawerColumns() {
        return 4;
    }

    public int getDrawerRows() {
        return 5;
    }

    public int getFolderBackgroundColor() {
        // One opaque color, which getPopupColor also returns.
        return Color.rgb(0x37, 0x47, 0x4F);
    }

    public int getPopupColor() {
        return getFolderBackgroundColor();
    }

    public boolean isDesktopLocked() {
        return false;
    }

    public boolean isLocked() {
        return isDesktopLocked();
    }

    public boolean getDataStore() {
        return isDesktopLocked();
    }

    public boolean isHapticFeedbackEnabled() {
        return false;
    }

    public boolean isVibrationEnabled() {
        return false;
    }

    public boolean isVibrateEnabled() {
        return isVibrationEnabled();
    }

    public boolean isGestureFeedback() {
        return isVibrationEnabled();
    }

    public boolean isIconLarge() {
        return false;
    }

    public boolean isShowLabels() {
        return true;
    }

    public boolean isDockShowLabel() {
        return true;
    }

    /** Whether the grid lines show while an item is dragged. */
    public boolean isShowGrid() {
        return true;
    }

    public boolean isGridHidden() {
        return isShowGrid();
    }

    /**
     * The action stored for a gesture: an Intent in URI form, a settings screen name, or null.
     */
    public Object getGestureAction(int keyId) {
        // The key is the text of the string resource keyId. An absent or empty value gives null.
        String value = preferences.getString(context.getString(keyId), null);
        if (value == null || value.isEmpty()) {
            return null;
        }
        // Screen names are tried before URI parsing, so "LauncherSettings" becomes a
        // SettingsAction and never reaches Intent.parseUri.
        SettingsNavigator.SettingsAction screen = SettingsNavigator.findScreen(value);
        if (screen != null) {
            return screen;
        }
        try {
            // Any parse failure yields null, so callers must check the type of the returned object
            // and treat null as no action.
            return Intent.parseUri(value, 0);
        } catch (Exception e) {
            return null;
        }
    }
}
