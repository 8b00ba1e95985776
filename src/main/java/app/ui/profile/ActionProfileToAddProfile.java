/*
 * Carries four arguments for the navigation action from the profile screen to the add-profile
 * screen. The constructor rejects null strings and puts all four values into one map. getArguments
 * copies them into a Bundle under the same keys, the getters unbox them from the map, and equals,
 * hashCode and toString are built on those getters. The key strings must match what the receiving
 * screen reads.
 */
package app.ui.profile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.simiconnect.similauncher.R;

import java.util.HashMap;

public class ActionProfileToAddProfile implements NavDirections {
  /**
   * Raw map from argument name to boxed value. The constructor fills all four keys, so for an
   * instance built by it every containsKey check below is true.
   */
  public final HashMap arguments = new HashMap();

  public ActionProfileToAddProfile(boolean editProfile, @NonNull String userProfileName,
      @NonNull String userProfileImage, int userId) {
    // The @NonNull annotations are not enforced at run time, so null strings are caught here
    // before they reach the map.
    if (userProfileName == null) {
      throw new IllegalArgumentException("Argument \"userProfileName\" is marked as non-null but was passed a null value.");
    }
    if (userProfileImage == null) {
      throw new IllegalArgumentException("Argument \"userProfileImage\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("editProfile", editProfile);
    this.arguments.put("userProfileName", userProfileName);
    this.arguments.put("userProfileImage", userProfileImage);
    this.arguments.put("userId", userId);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("editProfile")) {
      // The cast unboxes the stored Boolean, and the Bundle gets primitive entries, so their types
      // must match what the destination reads.
      boolean editProfile = (boolean) arguments.get("editProfile");
      __result.putBoolean("editProfile", editProfile);
    }
    if (arguments.containsKey("userProfileName")) {
      String userProfileName = (String) arguments.get("userProfileName");
      __result.putString("userProfileName", userProfileName);
    }
    if (arguments.containsKey("userProfileImage")) {
      String userProfileImage = (String) arguments.get("userProfileImage");
      __result.putString("userProfileImage", userProfileImage);
    }
    if (arguments.containsKey("userId")) {
      int userId = (int) arguments.get("userId");
      __result.putInt("userId", userId);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_profileFragment_to_addProfileFragment;
  }

  @SuppressWarnings("unchecked")
  public boolean getEditProfile() {
    // The constructor sets this key; unboxing an entry that was later removed from the public map
    // would throw a NullPointerException.
    return (boolean) arguments.get("editProfile");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getUserProfileName() {
    return (String) arguments.get("userProfileName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getUserProfileImage() {
    return (String) arguments.get("userProfileImage");
  }

  @SuppressWarnings("unchecked")
  public int getUserId() {
    return (int) arguments.get("userId");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ActionProfileToAddProfile.class != object.getClass()) {
      return false;
    }
    ActionProfileToAddProfile that = (ActionProfileToAddProfile) object;
    // Each argument is compared first by presence and then by value. Strings use equals, so equal
    // text held in distinct String objects still matches.
    if (arguments.containsKey("editProfile") != that.arguments.containsKey("editProfile")) {
      return false;
    }
    if (getEditProfile() != that.getEditProfile()) {
      return false;
    }
    if (arguments.containsKey("userProfileName") != that.arguments.containsKey("userProfileName")) {
      return false;
    }
    if (getUserProfileName() != null ? !getUserProfileName().equals(that.getUserProfileName()) : that.getUserProfileName() != null) {
      return false;
    }
    if (arguments.containsKey("userProfileImage") != that.arguments.containsKey("userProfileImage")) {
      return false;
    }
    if (getUserProfileImage() != null ? !getUserProfileImage().equals(that.getUserProfileImage()) : that.getUserProfileImage() != null) {
      return false;
    }
    if (arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
      return false;
    }
    if (getUserId() != that.getUserId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A 31-based fold over the four values. Example: editProfile true, both names empty (hash 0)
    // and userId 5 give 1 -> 32 -> 992 -> 30752 -> 953317, then 953317*31 plus the action id; int
    // overflow simply wraps.
    result = 31 * result + (getEditProfile() ? 1 : 0);
    result = 31 * result + (getUserProfileName() != null ? getUserProfileName().hashCode() : 0);
    result = 31 * result + (getUserProfileImage() != null ? getUserProfileImage().hashCode() : 0);
    result = 31 * result + getUserId();
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionProfileFragmentToAddProfileFragment(actionId=" + getActionId() + "){"
        + "editProfile=" + getEditProfile()
        + ", userProfileName=" + getUserProfileName()
        + ", userProfileImage=" + getUserProfileImage()
        + ", userId=" + getUserId()
        + "}";
  }
}
