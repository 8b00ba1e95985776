/*
 * Value record of a user id, a background URL and a type. The constructor rejects nulls, and
 * equals, hashCode and toString all use the three fields in the same order.
 */
package app.model3;

import kotlin.jvm.internal.Intrinsics;

public final class Profile {

    public String userId;
    public String backgroundUrl;
    public String type;

    public Profile(String userID, String background_url, String type) {
        Intrinsics.checkNotNullParameter(userID, "userID");
        Intrinsics.checkNotNullParameter(background_url, "background_url");
        Intrinsics.checkNotNullParameter(type, "type");
        this.userId = userID;
        this.backgroundUrl = background_url;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Profile)) {
            return false;
        } else {
            Profile profileEntity = (Profile) other;
            // Checks userId, then backgroundUrl, then type, and returns false at the first
            // difference.
            if (!Intrinsics.areEqual(userId, profileEntity.userId)) {
                return false;
            } else if (!Intrinsics.areEqual(backgroundUrl, profileEntity.backgroundUrl)) {
                return false;
            } else return Intrinsics.areEqual(type, profileEntity.type);
        }
    }

    @Override
    public int hashCode() {
        // For example, hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
        int result = userId.hashCode();
        result = result * 31 + backgroundUrl.hashCode();
        result = result * 31 + type.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The labels use the constructor's parameter names, not the field names.
        return "Profile(userID=" + userId + ", background_url=" + backgroundUrl + ", type=" + type + ")";
    }
}
