/*
 * Holds one user profile as Gson maps it. It covers an id, timestamps, contact details, account
 * type and status, verification and profile-completion flags, an image, gender, date of birth and
 * several account identifiers, all nullable. Equality, hashing and toString each cover all
 * eighteen fields in declared order. There are no getters, so fields are read only by Gson,
 * equals, hashCode and toString. The no-arg constructor leaves every field null.
 */
package app.model.group;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class User {
    /**
     * Every field starts null, so a key absent from the JSON keeps that null. Boxed Integer and
     * Boolean types keep null distinct from 0 or false.
     */
    @SerializedName("id")
    private Integer id = null;
    /**
     * Timestamps and dateOfBirth stay raw strings; this class does no parsing.
     */
    @SerializedName("created_at")
    private String createdAt = null;
    @SerializedName("updated_at")
    private String updatedAt = null;
    @SerializedName("name")
    private String name = null;
    @SerializedName("email")
    private String email = null;
    @SerializedName("uid")
    private String uid = null;
    @SerializedName("account_type")
    private String accountType = null;
    /**
     * accountStatus is an Integer while accountType is a String, so each is compared with its own
     * type's equals.
     */
    @SerializedName("account_status")
    private Integer accountStatus = null;
    @SerializedName("phone_number")
    private String phoneNumber = null;
    @SerializedName("secret")
    private String secret = null;
    @SerializedName("is_phone_number_verified")
    private Boolean isPhoneNumberVerified = null;
    @SerializedName("number_of_allowed_banner_ad_campaigns")
    private Integer numberOfAllowedBannerAdCampaigns = null;
    @SerializedName("image")
    private String image = null;
    @SerializedName("gender")
    private String gender = null;
    @SerializedName("date_of_birth")
    private String dateOfBirth = null;
    @SerializedName("is_profile_completed")
    private Boolean isProfileCompleted = null;
    @SerializedName("fcm_token")
    private String fcmToken = null;
    @SerializedName("stripe_customer_id")
    private String stripeCustomerId = null;

    public User(Integer id, String createdAt, String updatedAt, String name, String email, String uid,
                String accountType, Integer accountStatus, String phoneNumber, String secret,
                Boolean isPhoneNumberVerified, Integer numberOfAllowedBannerAdCampaigns, String image,
                String gender, String dateOfBirth, Boolean isProfileCompleted, String fcmToken,
                String stripeCustomerId, int mask) {
    }

    /**
     * Passes eighteen nulls and 262143, which is 0x3FFFF with its low 18 bits set, one for each
     * value before it.
     */
    public User() {
        this(null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                262143);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // User is final, so only User objects pass this check and equality stays symmetric.
        if (!(other instanceof User)) {
            return false;
        }

        User that = (User) other;
        // Checks run in declared order and stop at the first difference. Intrinsics.areEqual
        // counts two nulls as equal, so two all-null users are equal.
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, that.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updatedAt, that.updatedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, that.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uid, that.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountType, that.accountType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountStatus, that.accountStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumber, that.phoneNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secret, that.secret)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isPhoneNumberVerified, that.isPhoneNumberVerified)) {
            return false;
        }
        // Integer values compare by value here, so two separately boxed 5s are equal.
        if (!Intrinsics.areEqual(this.numberOfAllowedBannerAdCampaigns,
                that.numberOfAllowedBannerAdCampaigns)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, that.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gender, that.gender)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateOfBirth, that.dateOfBirth)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isProfileCompleted, that.isProfileCompleted)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fcmToken, that.fcmToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stripeCustomerId, that.stripeCustomerId)) {
            return false;
        }

        // Reached only after all eighteen comparisons pass.
        return true;
    }

    @Override
    public int hashCode() {
        // Folds in fields in the equals order as 31 * hash plus the field's hash, with null
        // counting 0 and int overflow wrapping. For example, id 3 followed by a null createdAt
        // gives 93 after two steps.
        int hash = this.id == null ? 0 : this.id.hashCode();
        hash = (31 * hash) + (this.createdAt == null ? 0 : this.createdAt.hashCode());
        hash = (31 * hash) + (this.updatedAt == null ? 0 : this.updatedAt.hashCode());
        hash = (31 * hash) + (this.name == null ? 0 : this.name.hashCode());
        hash = (31 * hash) + (this.email == null ? 0 : this.email.hashCode());
        hash = (31 * hash) + (this.uid == null ? 0 : this.uid.hashCode());
        hash = (31 * hash) + (this.accountType == null ? 0 : this.accountType.hashCode());
        hash = (31 * hash) + (this.accountStatus == null ? 0 : this.accountStatus.hashCode());
        hash = (31 * hash) + (this.phoneNumber == null ? 0 : this.phoneNumber.hashCode());
        hash = (31 * hash) + (this.secret == null ? 0 : this.secret.hashCode());
        // Boolean.hashCode gives 1231 for true and 1237 for false, so a flag set to false still
        // changes the hash, unlike null.
        hash = (31 * hash) + (this.isPhoneNumberVerified == null ? 0 :
                this.isPhoneNumberVerified.hashCode());
        hash = (31 * hash) + (this.numberOfAllowedBannerAdCampaigns == null ? 0 :
                this.numberOfAllowedBannerAdCampaigns.hashCode());
        hash = (31 * hash) + (this.image == null ? 0 : this.image.hashCode());
        hash = (31 * hash) + (this.gender == null ? 0 : this.gender.hashCode());
        hash = (31 * hash) + (this.dateOfBirth == null ? 0 : this.dateOfBirth.hashCode());
        hash = (31 * hash) + (this.isProfileCompleted == null ? 0 :
                this.isProfileCompleted.hashCode());
        hash = (31 * hash) + (this.fcmToken == null ? 0 : this.fcmToken.hashCode());
        // The last field's hash is added without a further multiply by 31.
        hash = (31 * hash) + (this.stripeCustomerId == null ? 0 : this.stripeCustomerId.hashCode());

        return hash;
    }

    @Override
    public String toString() {
        // Labelled "User(", listing all eighteen fields in declared order.
        return "User(id=" + this.id + ", createdAt=" + this.createdAt
                + ", updatedAt=" + this.updatedAt + ", name=" + this.name + ", email=" + this.email
                + ", uid=" + this.uid + ", accountType=" + this.accountType
                + ", accountStatus=" + this.accountStatus + ", phoneNumber=" + this.phoneNumber
                + ", secret=" + this.secret + ", isPhoneNumberVerified="
                + this.isPhoneNumberVerified + ", numberOfAllowedBannerAdCampaigns="
                + this.numberOfAllowedBannerAdCampaigns + ", image=" + this.image
                + ", gender=" + this.gender + ", dateOfBirth=" + this.dateOfBirth
                + ", isProfileCompleted=" + this.isProfileCompleted + ", fcmToken="
                + this.fcmToken + ", stripeCustomerId=" + this.stripeCustomerId + ")";
    }
}
