/*
 * Value record of a user id, a screensaver URL and a type. Null arguments are rejected at
 * construction, and equality, hash and text form cover all three fields.
 */
package app.model3;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenSaver {

    public String userId;

    public String screenSaverUrl;

    public String type;

    public ScreenSaver(String userID, String screenSaver_url, String type) {
        Intrinsics.checkNotNullParameter(userID, "userID");
        Intrinsics.checkNotNullParameter(screenSaver_url, "screenSaver_url");
        Intrinsics.checkNotNullParameter(type, "type");
        this.userId = userID;
        this.screenSaverUrl = screenSaver_url;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ScreenSaver)) {
            return false;
        } else {
            ScreenSaver screenSaver = (ScreenSaver) other;
            // Stops at the first unequal field, checking userId, screenSaverUrl and type in that
            // order.
            if (!Intrinsics.areEqual(userId, screenSaver.userId)) {
                return false;
            } else if (!Intrinsics.areEqual(screenSaverUrl, screenSaver.screenSaverUrl)) {
                return false;
            } else return Intrinsics.areEqual(type, screenSaver.type);
        }
    }

    @Override
    public int hashCode() {
        // For example, hashes 2, 0 and 1 give (2*31+0)*31+1 = 1923.
        int result = userId.hashCode();
        result = result * 31 + screenSaverUrl.hashCode();
        result = result * 31 + type.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The labels follow the constructor's parameter names, not the field names.
        return "ScreenSaver(userID=" + userId + ", screenSaver_url=" + screenSaverUrl + ", type=" + type + ")";
    }
}
