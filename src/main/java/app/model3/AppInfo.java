/*
 * Serializable record of an app for a profile, holding a label, package name, icon bytes, an
 * allowed flag and a profile id, plus int counters with defaults. The constructor throws on a null
 * string or icon. equals, hashCode and toString cover only those five constructor fields and
 * ignore the counters.
 */
package app.model3;

import java.io.Serializable;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class AppInfo implements Serializable {

    public String label;

    public String packageName;

    public byte[] icon;

    public boolean allowed;

    public String profileId;

    /**
     * state and flags start at 1 and the other counters at 0; none of them affect equality,
     * hashing or the text form.
     */
    public int state = 1;
    public int flags = 1;
    public int badge = 0;
    public int score = 0;
    public int rank = 0;
    public int priority = 0;
    public int weight = 0;
    public int order = 0;
    public int position = 0;

    /**
     * Each check throws on a null argument, so the four reference fields start non-null, though
     * the public fields can be reassigned later.
     */
    public AppInfo(String label, String packageName, byte[] icon, boolean allowed, String profileID) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(profileID, "profileID");
        this.label = label;
        this.packageName = packageName;
        this.icon = icon;
        this.allowed = allowed;
        this.profileId = profileID;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AppInfo)) {
            return false;
        } else {
            // Fields are compared in declaration order, and the first mismatch returns false.
            AppInfo appEntity = (AppInfo) other;
            if (!Intrinsics.areEqual(label, appEntity.label)) {
                return false;
            } else if (!Intrinsics.areEqual(packageName, appEntity.packageName)) {
                return false;
            } else if (!Intrinsics.areEqual(icon, appEntity.icon)) {
                return false;
            } else if (allowed != appEntity.allowed) {
                return false;
            } else return Intrinsics.areEqual(profileId, appEntity.profileId);
        }
    }

    /**
     * Folds the five core fields with a multiplier of 31; the icon adds its content hash and
     * allowed adds 1 or 0, e.g. label hash 1 then package hash 2 give 33 after two steps.
     */
    public int hashCode() {
        int result = label.hashCode();
        result = result * 31 + packageName.hashCode();
        result = result * 31 + Arrays.hashCode(icon);
        result = result * 31 + (allowed ? 1 : 0);
        result = result * 31 + profileId.hashCode();
        return result;
    }

    public String toString() {
        // Icon bytes are printed one element at a time, so real images give very long strings.
        return "AppInfo(label=" + label + ", packageName=" + packageName + ", icon=" + Arrays.toString(icon) + ", isAllowed=" + allowed + ", profileID=" + profileId + ")";
    }
}
