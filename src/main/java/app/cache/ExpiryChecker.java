/*
 * Singleton that decides whether a cache entry counts as expired, using wall-clock seconds and a
 * one-hour margin. getInstance lazily creates a shared CrashlyticsHelper and then the checker; the
 * helper is only null-checked before the clock is read.
 */
package app.cache;

import android.text.TextUtils;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import app.core.CrashlyticsHelper;
import app.store.CacheEntry;

public final class ExpiryChecker {

    /**
     * Matches a whole string made of an 'A' followed by exactly 38 word characters or hyphens, 39
     * characters in all.
     */
    public static final Pattern ID_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public final CrashlyticsHelper store;
    public static ExpiryChecker instance;

    public static final long HOUR_SECONDS = TimeUnit.HOURS.toSeconds(1);


    public static ExpiryChecker getInstance() {
        if (CrashlyticsHelper.instance == null) {
            CrashlyticsHelper.instance = new CrashlyticsHelper();
        }
        CrashlyticsHelper store = CrashlyticsHelper.instance;
        if (instance == null) {
            instance = new ExpiryChecker(store);
        }
        return instance;
    }

    public ExpiryChecker(CrashlyticsHelper store) {
        this.store = store;
    }

    public long currentMillis() {
        Objects.requireNonNull(store);
        return System.currentTimeMillis();
    }

    public long currentSeconds() {
        return TimeUnit.MILLISECONDS.toSeconds(currentMillis());
    }

    public boolean isExpired(CacheEntry entry) {
        // TextUtils.isEmpty is true for both null and "", so a missing key always counts as
        // expired.
        if (TextUtils.isEmpty(entry.getKey())) {
            return true;
        }

        long maxAge = entry.getMaxAge();
        long createdSeconds = entry.getCreatedSeconds();
        long expirationTime = createdSeconds + maxAge;

        // An entry expires once less than an hour remains. Created at 1000 s with maxAge 3000 s
        // gives 4000: at now 1000 s, 4000 < 4600 so it is expired; at now 400 s, 4000 < 4000 is
        // false, so it is not.
        return expirationTime < currentSeconds() + HOUR_SECONDS;
    }

}
