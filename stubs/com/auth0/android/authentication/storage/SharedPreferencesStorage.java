// Stand-in for the Auth0 Android SDK
// (com.auth0.android.authentication.storage.SharedPreferencesStorage): where the credentials
// manager keeps the credentials, a private SharedPreferences file.
package com.auth0.android.authentication.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesStorage {
    private final SharedPreferences sp;

    public SharedPreferencesStorage(Context context) {
        this(context, "com.auth0.authentication.storage");
    }

    /**
     * A null or empty name is not refused here, unlike the Auth0 SDK, which throws
     * IllegalArgumentException for it.
     */
    public SharedPreferencesStorage(Context context, String sharedPreferencesName) {
        this.sp = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
    }

    public void store(String name, String value) {
        if (value == null) {
            sp.edit().remove(name).apply();
        } else {
            sp.edit().putString(name, value).apply();
        }
    }

    public void store(String name, Long value) {
        if (value == null) {
            sp.edit().remove(name).apply();
        } else {
            sp.edit().putLong(name, value).apply();
        }
    }

    public String retrieveString(String name) {
        return sp.getString(name, null);
    }

    public Long retrieveLong(String name) {
        return sp.contains(name) ? sp.getLong(name, 0L) : null;
    }

    public void remove(String name) {
        sp.edit().remove(name).apply();
    }
}
