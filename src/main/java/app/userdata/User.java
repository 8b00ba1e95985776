/*
 * Gson model for a user account with 23 nullable fields, each mapped to a JSON key by
 * @SerializedName. The constructor builds only the role list and the group list, each picked by a
 * bit in the trailing mask. The no-argument constructor's mask selects both, so a new User has two
 * empty lists and every other field null. equals, hashCode and toString each cover the same 23
 * fields in declaration order, and several flags have a second getter under a shorter name.
 */
package app.userdata;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class User {

    /**
     * Each scalar field starts null, and neither constructor assigns it.
     */
    @SerializedName("id")
    private Integer userId = null;

    @SerializedName("created_at")
    private String createdAt = null;

    @SerializedName("updated_at")
    private String updatedAt = null;

    @SerializedName("name")
    private String name = null;

    @SerializedName("email")
    private String email = null;

    @SerializedName("uid")
    private String uid= null;

    @SerializedName("account_type")
    private String accountType = null;

    @SerializedName("account_status")
    private Integer accountStatus = null;

    @SerializedName("phone_number")
    private String phoneNumber= null;

    @SerializedName("secret")
    private String secret= null;

    @SerializedName("is_phone_number_verified")
    private Boolean isPhoneNumberVerified = null;

    @SerializedName("number_of_allowed_banner_ad_campaigns")
    private Integer numberOfAllowedBannerAdCampaigns = null;

    @SerializedName("image")
    private String image = null;

    @SerializedName("gender")
    private Integer gender = null;

    @SerializedName("date_of_birth")
    private String dateOfBirth= null;

    @SerializedName("is_profile_completed")
    private Boolean isProfileCompleted = null;

    @SerializedName("fcm_token")
    private String fcmToken= null;

    @SerializedName("stripe_customer_id")
    private String stripeCustomerId = null;

    /**
     * Final, and non-null once the constructor returns, because the constructor throws otherwise.
     */
    @SerializedName("user_has_role")
    private final ArrayList<UserHasRole> userHasRole;

    /**
     * The element type is Object, so nothing is imposed on the shape of group entries; like the
     * role list, it is non-null after construction.
     */
    @SerializedName("user_has_group")
    private final ArrayList<Object> userHasGroup;

    @SerializedName("is_account_completed")
    private Boolean isAccountCompleted = null;

    @SerializedName("is_launcher_access")
    private Boolean isLauncherAccess = null;

    @SerializedName("is_iot_access")
    private Boolean isIotAccess = null;

    // Only the list defaults selected by the mask are applied; the other arguments are not stored.
    public User(Integer userId, String createdAt,
                String updatedAt, String name, String email,
                String uid, String accountType, Integer accountStatus,
                String phoneNumber, String secret, Boolean isPhoneNumberVerified,
                Integer numberOfAllowedBannerAdCampaigns, String image, Integer gender,
                String dateOfBirth, Boolean isProfileCompleted, String fcmToken,
                String stripeCustomerId, ArrayList<UserHasRole> userHasRole,
                ArrayList<Object> userHasGroup, Boolean isAccountCompleted, Boolean isLauncherAccess,
                Boolean isIotAccess, int defaults) {
        // Bit 0x40000 is bit 18 and 0x80000 is bit 19, matching the 19th and 20th parameters,
        // userHasRole and userHasGroup. A set bit yields a new empty list, and the passed lists
        // are never used.
        ArrayList<UserHasRole> roles;
        if ((defaults & 0x40000) != 0) {
            roles = new ArrayList<UserHasRole>();
        } else {
            roles = null;
        }
        ArrayList<Object> groups;
        if ((defaults & 0x80000) != 0) {
            groups = new ArrayList<Object>();
        } else {
            groups = null;
        }
        // If either bit is clear, that list is null and checkNotNullParameter throws, so every
        // caller must pass a mask with both bits set.
        Intrinsics.checkNotNullParameter(roles, "userHasRole");
        Intrinsics.checkNotNullParameter(groups, "userHasGroup");
        this.userHasRole = roles;
        this.userHasGroup = groups;
    }

    /**
     * 8388607 is 0x7FFFFF, the low 23 bits, one for each parameter. It includes 0x40000 and
     * 0x80000, so both lists are created and both checks pass.
     */
    public User()
    {
        this(null, null, null, null, null,
            null, null, null, null, null, null,
            null, null, null, null, null,
            null, null, null, null, null, null,
            null, 8388607);
    }

    /**
     * Returns the list field itself, so a caller's changes to it show up in this User's equals and
     * hashCode.
     */
    public final ArrayList<UserHasRole> getUserHasRole() {
        return userHasRole;
    }

    /**
     * The flag getters return the boxed Boolean, which stays null unless the field was set;
     * unboxing a null into a boolean throws.
     */
    public final Boolean getIsAccountCompleted() {
        return isAccountCompleted;
    }

    public final Boolean getIsLauncherAccess() {
        return isLauncherAccess;
    }

    public final Boolean getIsPhoneNumberVerified() {
        return isPhoneNumberVerified;
    }

    public final Boolean getIsProfileCompleted() {
        return isProfileCompleted;
    }



    /**
     * Stops at the first of the 23 fields that differs. The lists compare element by element,
     * which in turn uses UserHasRole equals and Role equals.
     */
    public boolean equals(Object $this) {
        if ($this == this)
            return true;
        if (!($this instanceof User))
            return false;
        User tmp = (User) $this;
        if (!Intrinsics.areEqual(userId, tmp.userId))
            return false;
        if (!Intrinsics.areEqual(createdAt, tmp.createdAt))
            return false;
        if (!Intrinsics.areEqual(updatedAt, tmp.updatedAt))
            return false;
        if (!Intrinsics.areEqual(name, tmp.name))
            return false;
        if (!Intrinsics.areEqual(email, tmp.email))
            return false;
        if (!Intrinsics.areEqual(uid, tmp.uid))
            return false;
        if (!Intrinsics.areEqual(accountType, tmp.accountType))
            return false;
        if (!Intrinsics.areEqual(accountStatus, tmp.accountStatus))
            return false;
        if (!Intrinsics.areEqual(phoneNumber, tmp.phoneNumber))
            return false;
        if (!Intrinsics.areEqual(secret, tmp.secret))
            return false;
        if (!Intrinsics.areEqual(isPhoneNumberVerified, tmp.isPhoneNumberVerified))
            return false;
        if (!Intrinsics.areEqual(numberOfAllowedBannerAdCampaigns, tmp.numberOfAllowedBannerAdCampaigns))
            return false;
        if (!Intrinsics.areEqual(image, tmp.image))
            return false;
        if (!Intrinsics.areEqual(gender, tmp.gender))
            return false;
        if (!Intrinsics.areEqual(dateOfBirth, tmp.dateOfBirth))
            return false;
        if (!Intrinsics.areEqual(isProfileCompleted, tmp.isProfileCompleted))
            return false;
        if (!Intrinsics.areEqual(fcmToken, tmp.fcmToken))
            return false;
        if (!Intrinsics.areEqual(stripeCustomerId, tmp.stripeCustomerId))
            return false;
        if (!Intrinsics.areEqual(userHasRole, tmp.userHasRole))
            return false;
        if (!Intrinsics.areEqual(userHasGroup, tmp.userHasGroup))
            return false;
        if (!Intrinsics.areEqual(isAccountCompleted, tmp.isAccountCompleted))
            return false;
        if (!Intrinsics.areEqual(isLauncherAccess, tmp.isLauncherAccess))
            return false;
        if (!Intrinsics.areEqual(isIotAccess, tmp.isIotAccess))
            return false;
        return true;
    }

    public int hashCode() {
        int result;
        if (userId == null) {
            result = 0;
        } else {
            result = userId.hashCode();
        }
        // The same 31-multiplier fold as the other models, split over several statements; each
        // null field adds 0.
        result = ((((result * 31) + (createdAt == null ? 0 : createdAt.hashCode())) * 31 + (updatedAt == null ? 0 : updatedAt.hashCode())) * 31 + (name == null ? 0 : name.hashCode())) * 31 + (email == null ? 0 : email.hashCode());
        result = ((((((result * 31) + (uid == null ? 0 : uid.hashCode())) * 31 + (accountType == null ? 0 : accountType.hashCode())) * 31 + (accountStatus == null ? 0 : accountStatus.hashCode())) * 31 + (phoneNumber == null ? 0 : phoneNumber.hashCode())) * 31 + (secret == null ? 0 : secret.hashCode())) * 31 + (isPhoneNumberVerified == null ? 0 : isPhoneNumberVerified.hashCode());
        // The two lists are hashed directly, and an empty ArrayList hashes to 1. For a default
        // User the result before them is 0, so this line ends at (0*31+1)*31+1 = 32.
        result = (((((((((result * 31) + (numberOfAllowedBannerAdCampaigns == null ? 0 : numberOfAllowedBannerAdCampaigns.hashCode())) * 31 + (image == null ? 0 : image.hashCode())) * 31 + (gender == null ? 0 : gender.hashCode())) * 31 + (dateOfBirth == null ? 0 : dateOfBirth.hashCode())) * 31 + (isProfileCompleted == null ? 0 : isProfileCompleted.hashCode())) * 31 + (fcmToken == null ? 0 : fcmToken.hashCode())) * 31 + (stripeCustomerId == null ? 0 : stripeCustomerId.hashCode())) * 31 + userHasRole.hashCode()) * 31 + userHasGroup.hashCode();
        result = ((result * 31) + (isAccountCompleted == null ? 0 : isAccountCompleted.hashCode())) * 31 + (isLauncherAccess == null ? 0 : isLauncherAccess.hashCode());
        // Continuing the default case, the line above turns 32 into (32*31)*31 = 30752, and here
        // 30752*31 = 953312, the hashCode of a fresh User.
        result = (result * 31) + (isIotAccess == null ? 0 : isIotAccess.hashCode());
        return result;
    }

    /**
     * The text starts with "Data(" rather than the class name and lists all 23 fields in
     * declaration order.
     */
    public String toString() {
        return "Data(" +
            "id=" + userId + ", " +
            "createdAt=" + createdAt + ", " +
            "updatedAt=" + updatedAt + ", " +
            "name=" + name + ", " +
            "email=" + email + ", " +
            "uid=" + uid + ", " +
            "accountType=" + accountType + ", " +
            "accountStatus=" + accountStatus + ", " +
            "phoneNumber=" + phoneNumber + ", " +
            "secret=" + secret + ", " +
            "isPhoneNumberVerified=" + isPhoneNumberVerified + ", " +
            "numberOfAllowedBannerAdCampaigns=" + numberOfAllowedBannerAdCampaigns + ", " +
            "image=" + image + ", " +
            "gender=" + gender + ", " +
            "dateOfBirth=" + dateOfBirth + ", " +
            "isProfileCompleted=" + isProfileCompleted + ", " +
            "fcmToken=" + fcmToken + ", " +
            "stripeCustomerId=" + stripeCustomerId + ", " +
            "userHasRole=" + userHasRole + ", " +
            "userHasGroup=" + userHasGroup + ", " +
            "isAccountCompleted=" + isAccountCompleted + ", " +
            "isLauncherAccess=" + isLauncherAccess + ", " +
            "isIotAccess=" + isIotAccess + ")";
    }


    /** The same flags under the names some callers use. */
    public final Boolean getProfileCompleted() {
        return isProfileCompleted;
    }

    /**
     * Each short-named getter reads the same field as its getIs counterpart, so the two names
     * always agree.
     */
    public final Boolean getLauncherAccess() {
        return isLauncherAccess;
    }

    public final Boolean getPhoneVerified() {
        return isPhoneNumberVerified;
    }
}
