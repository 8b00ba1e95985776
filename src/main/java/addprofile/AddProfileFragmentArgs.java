/*
 * Holds the add-profile screen's four navigation arguments in a map: fromBundle parses them from a
 * Bundle, and typed getters read them back. fromBundle requires editProfile, userProfileName,
 * userProfileImage and userId, and it rejects null strings, so every instance it returns has all
 * four keys. equals, hashCode and toString all read through the getters and depend on that. On an
 * instance built with the no-argument constructor and an empty map, getEditProfile and getUserId
 * throw NullPointerException when they unbox a missing value.
 */
package addprofile;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AddProfileFragmentArgs implements NavArgs {
    /**
     * Maps each argument name to its boxed value; the map is public and mutable, so callers can
     * change arguments after parsing.
     */
    public final HashMap arguments = new HashMap();

    public static AddProfileFragmentArgs fromBundle(Bundle bundle) {
        AddProfileFragmentArgs addProfileFragmentArgs = new AddProfileFragmentArgs();
        // Sets the class loader before any read so the Bundle can unparcel its contents with this
        // app's classes.
        bundle.setClassLoader(AddProfileFragmentArgs.class.getClassLoader());
        // The checks run in a fixed order, and the first missing or null argument throws
        // IllegalArgumentException. For example, a bundle with editProfile and userProfileName but
        // no userProfileImage fails on the image key even when userId is present.
        if (bundle.containsKey("editProfile")) {
            addProfileFragmentArgs.arguments.put("editProfile", Boolean.valueOf(bundle.getBoolean("editProfile")));
            if (!bundle.containsKey("userProfileName")) {
                throw new IllegalArgumentException("Required argument \"userProfileName\" is missing and does not have an android:defaultValue");
            } else if (bundle.getString("userProfileName") != null) {
                addProfileFragmentArgs.arguments.put("userProfileName", bundle.getString("userProfileName"));
                if (!bundle.containsKey("userProfileImage")) {
                    throw new IllegalArgumentException("Required argument \"userProfileImage\" is missing and does not have an android:defaultValue");
                } else if (bundle.getString("userProfileImage") != null) {
                    addProfileFragmentArgs.arguments.put("userProfileImage", bundle.getString("userProfileImage"));
                    if (bundle.containsKey("userId")) {
                        // userId is checked only for presence, because a primitive int read from
                        // the Bundle cannot be null.
                        addProfileFragmentArgs.arguments.put("userId", Integer.valueOf(bundle.getInt("userId")));
                        return addProfileFragmentArgs;
                    }
                    throw new IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue");
                } else {
                    throw new IllegalArgumentException("Argument \"userProfileImage\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException("Argument \"userProfileName\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"editProfile\" is missing and does not have an android:defaultValue");
        }
    }

    public boolean getEditProfile() {
        return ((Boolean) this.arguments.get("editProfile")).booleanValue();
    }

    /**
     * Returns the same flag as getEditProfile.
     */
    public boolean isUpdate() {
        return getEditProfile();
    }

    public String getUserProfileName() {
        return (String) this.arguments.get("userProfileName");
    }

    public String getUserProfileImage() {
        return (String) this.arguments.get("userProfileImage");
    }

    public int getUserId() {
        return ((Integer) this.arguments.get("userId")).intValue();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || AddProfileFragmentArgs.class != other.getClass()) {
            return false;
        }
        AddProfileFragmentArgs addProfileFragmentArgs = (AddProfileFragmentArgs) other;
        // Each key's presence is compared before its value; the strings are compared null-safely,
        // and the boolean and the int by value.
        if (this.arguments.containsKey("editProfile") != addProfileFragmentArgs.arguments.containsKey("editProfile") || getEditProfile() != addProfileFragmentArgs.getEditProfile() || this.arguments.containsKey("userProfileName") != addProfileFragmentArgs.arguments.containsKey("userProfileName")) {
            return false;
        }
        if (getUserProfileName() == null ? addProfileFragmentArgs.getUserProfileName() != null : !getUserProfileName().equals(addProfileFragmentArgs.getUserProfileName())) {
            return false;
        }
        if (this.arguments.containsKey("userProfileImage") != addProfileFragmentArgs.arguments.containsKey("userProfileImage")) {
            return false;
        }
        if (getUserProfileImage() == null ? addProfileFragmentArgs.getUserProfileImage() != null : !getUserProfileImage().equals(addProfileFragmentArgs.getUserProfileImage())) {
            return false;
        }
        if (this.arguments.containsKey("userId") == addProfileFragmentArgs.arguments.containsKey("userId") && getUserId() == addProfileFragmentArgs.getUserId()) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Starts from 31 plus 1 or 0 for editProfile, then folds in each string's hash (0 for
        // null) and userId, multiplying by 31 at each step. For example, true, two null strings
        // and userId 5 give ((32*31)*31)*31+5 = 953317.
        return (((((((getEditProfile() ? 1 : 0) + 31) * 31) + (getUserProfileName() != null ? getUserProfileName().hashCode() : 0)) * 31) + (getUserProfileImage() != null ? getUserProfileImage().hashCode() : 0)) * 31) + getUserId();
    }

    public String toString() {
        return "AddProfileFragmentArgs{editProfile=" + getEditProfile() + ", userProfileName=" + getUserProfileName() + ", userProfileImage=" + getUserProfileImage() + ", userId=" + getUserId() + "}";
    }
}
