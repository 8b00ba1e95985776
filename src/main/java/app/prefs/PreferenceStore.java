/*
 * Wraps one private SharedPreferences file, opened through the application context, and reads int
 * and boolean values whose keys come from string resources. A read falls back to the caller's
 * default when the stored value has another type.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

@SuppressWarnings("deprecation,unused")
public class PreferenceStore {

    public final Context context;
    public final SharedPreferences preferences;

    public PreferenceStore(Context context, String name) {
        this.context = context.getApplicationContext();
        // A null or empty name selects the file named after the package plus "_preferences". For
        // example, package a.b opens a.b_preferences.
        this.preferences = this.context.getSharedPreferences(TextUtils.isEmpty(name) ? this.context.getPackageName() + "_preferences" : name, Context.MODE_PRIVATE);
    }

    /**
     * Only the first override is used. When none is given, or the array is null, the store's own
     * file is returned.
     */
    public final SharedPreferences pickPreferences(SharedPreferences... prefOverrides) {
        if (prefOverrides != null && prefOverrides.length > 0) {
            return prefOverrides[0];
        }
        return preferences;
    }

    public int getIntPref(int keyId, int defValue, SharedPreferences ...prefOverrides) {
        String key = context.getString(keyId);
        SharedPreferences pref = pickPreferences(prefOverrides);
        try {
            return pref.getInt(key, defValue);
        } catch (ClassCastException ex) {
            return defValue;
        }
    }

    public boolean getBooleanPref(int keyId, boolean defValue) {
        String key = context.getString(keyId);
        SharedPreferences pref = pickPreferences(preferences);
        try {
            return pref.getBoolean(key, defValue);
        } catch (ClassCastException ex) {
            return defValue;
        }
    }

}
