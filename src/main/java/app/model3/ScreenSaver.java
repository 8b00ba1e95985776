package app.model3;

import w.d_2;

/**
 * equals and hashCode both use userId, screenSaverUrl and type, so matching values give equal
 * objects and equal hashes.
 */
public final class ScreenSaver {

    public String userId;

    public String screenSaverUrl;

    public String type;

    public ScreenSaver(String userID, String screenSaver_url, String type) {
        d_2.j(userID, "userID");
        d_2.j(screenSaver_url, "screenSaver_url");
        d_2.j(type, "type");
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
            if (!d_2.e(userId, screenSaver.userId)) {
                return false;
            } else if (!d_2.e(screenSaverUrl, screenSaver.screenSaverUrl)) {
                return false;
            } else return d_2.e(type, screenSaver.type);
        }
    }

    @Override
    public int hashCode() {
        // Throws if any field is null. Combines as ((userId*31)+screenSaverUrl)*31+type.
        int result = userId.hashCode();
        result = result * 31 + screenSaverUrl.hashCode();
        result = result * 31 + type.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ScreenSaver(userID=" + userId + ", screenSaver_url=" + screenSaverUrl + ", type=" + type + ")";
    }
}
