/*
 * Holds sixteen user attributes that Gson maps from snake_case JSON keys onto camelCase fields
 * through @SerializedName. Every field has a reference type, so a missing key or a JSON null
 * leaves null. Only isPhoneNumberVerified and isProfileCompleted have getters, and nothing in this
 * class sets a non-null value. equals and hashCode walk the same sixteen fields in declaration
 * order, which keeps them consistent, and toString prints all of them.
 */
package app.model.user;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UserData {
    @SerializedName("email")
    private String email = null;

    /**
     * Returns the boxed value as is; null means the key was absent or null, and unboxing it
     * directly in a condition throws NullPointerException.
     */
    public final Boolean getIsPhoneNumberVerified() {
        return this.isPhoneNumberVerified;
    }

    @SerializedName("name")
    private String name = null;

    @SerializedName("uid")
    private String uid = null;

    /**
     * The key and the field name use different case styles, so renaming the field leaves parsing
     * unchanged, while editing this string stops the key from matching.
     */
    @SerializedName("is_phone_number_verified")
    private Boolean isPhoneNumberVerified = null;

    @SerializedName("phone_number")
    private String phoneNumber = null;

    @SerializedName("secret")
    private String secret = null;

    @SerializedName("image")
    private String image = null;

    @SerializedName("gender")
    private String gender = null;

    /**
     * Kept as raw text; this class does no date parsing, so the format is whatever the JSON sent.
     */
    @SerializedName("date_of_birth")
    private String dateOfBirth = null;

    /**
     * Integer rather than int, so a missing id stays null instead of turning into 0.
     */
    @SerializedName("id")
    private Integer id = null;

    @SerializedName("created_at")
    private String createdAt = null;

    @SerializedName("updated_at")
    private String updatedAt = null;

    @SerializedName("account_type")
    private String accountType = null;

    @SerializedName("account_status")
    private String accountStatus = null;

    @SerializedName("number_of_allowed_banner_ad_campaigns")
    private Integer numberOfAllowedBannerAdCampaigns = null;

    @SerializedName("is_profile_completed")
    private Boolean isProfileCompleted = null;

    /**
     * The same null rule as getIsPhoneNumberVerified applies; e.g.
     * Boolean.TRUE.equals(getIsProfileCompleted()) yields false for null instead of throwing.
     */
    public final Boolean getIsProfileCompleted() {
        return this.isProfileCompleted;
    }

    // The arguments are ignored; every field starts out null.
    public UserData(String email, String name, String uid, Boolean isPhoneNumberVerified, String phoneNumber, String secret, String image, String gender, String dateOfBirth, Integer id, String createdAt, String updatedAt, String accountType, String accountStatus, Integer numberOfAllowedBannerAdCampaigns, Boolean isProfileCompleted, int defaultsMask) {
        // Each assignment repeats the field's initializer, so the object ends with all sixteen
        // fields null whichever constructor runs.
        super();
        this.email = null;
        this.name = null;
        this.uid = null;
        this.isPhoneNumberVerified = null;
        this.phoneNumber = null;
        this.secret = null;
        this.image = null;
        this.gender = null;
        this.dateOfBirth = null;
        this.id = null;
        this.createdAt = null;
        this.updatedAt = null;
        this.accountType = null;
        this.accountStatus = null;
        this.numberOfAllowedBannerAdCampaigns = null;
        this.isProfileCompleted = null;
    }

    public UserData() {
        // Gives Gson a no-argument constructor to call before it writes fields, and delegating to
        // the full constructor yields the same all-null state.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 65535);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof UserData)) {
            return false;
        } else {
            UserData other = (UserData)o;
            // Fields are compared in declaration order, and because two nulls count as equal, two
            // freshly built objects are equal.
            if (!Intrinsics.areEqual(this.email, other.email)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, other.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.uid, other.uid)) {
                return false;
            } else if (!Intrinsics.areEqual(this.isPhoneNumberVerified, other.isPhoneNumberVerified)) {
                return false;
            } else if (!Intrinsics.areEqual(this.phoneNumber, other.phoneNumber)) {
                return false;
            } else if (!Intrinsics.areEqual(this.secret, other.secret)) {
                return false;
            } else if (!Intrinsics.areEqual(this.image, other.image)) {
                return false;
            } else if (!Intrinsics.areEqual(this.gender, other.gender)) {
                return false;
            } else if (!Intrinsics.areEqual(this.dateOfBirth, other.dateOfBirth)) {
                return false;
            } else if (!Intrinsics.areEqual(this.id, other.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.createdAt, other.createdAt)) {
                return false;
            } else if (!Intrinsics.areEqual(this.updatedAt, other.updatedAt)) {
                return false;
            } else if (!Intrinsics.areEqual(this.accountType, other.accountType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.accountStatus, other.accountStatus)) {
                return false;
            } else if (!Intrinsics.areEqual(this.numberOfAllowedBannerAdCampaigns, other.numberOfAllowedBannerAdCampaigns)) {
                return false;
            } else {
                // The last field's result is returned directly. A field added to the class needs a
                // clause here and a step in hashCode, so that both keep covering the same fields.
                return Intrinsics.areEqual(this.isProfileCompleted, other.isProfileCompleted);
            }
        }
    }

    @Override
    public int hashCode() {
        String stringValue = this.email;
        // lastHash holds only the final field's hash, which is added without a trailing multiply
        // by 31.
        int lastHash = 0;
        int result;
        // Null hashes to 0 for every field. Boolean gives 1231 for true and 1237 for false,
        // Integer gives its own value, and String gives its content hash.
        if (stringValue == null) {
            result = 0;
        } else {
            result = stringValue.hashCode();
        }

        // Each step multiplies the running value by 31 before adding the next field, so the field
        // order changes the result.
        result *= 31;
        stringValue = this.name;
        int fieldHash;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        result = (result + fieldHash) * 31;
        stringValue = this.uid;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        result = (result + fieldHash) * 31;
        Boolean boolValue = this.isPhoneNumberVerified;
        if (boolValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = boolValue.hashCode();
        }

        result = (result + fieldHash) * 31;
        stringValue = this.phoneNumber;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        result = (result + fieldHash) * 31;
        stringValue = this.secret;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        result = (result + fieldHash) * 31;
        stringValue = this.image;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        result = (result + fieldHash) * 31;
        stringValue = this.gender;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        result = (result + fieldHash) * 31;
        stringValue = this.dateOfBirth;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        result = (result + fieldHash) * 31;
        Integer intValue = this.id;
        if (intValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = intValue.hashCode();
        }

        // Worked example with only id = 5 set: result is 0 up to here, then becomes (0 + 5) * 31 =
        // 155, and the next four fields take it to 4805, 148955, 4617605 and 143145755.
        result = (result + fieldHash) * 31;
        stringValue = this.createdAt;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        result = (result + fieldHash) * 31;
        stringValue = this.updatedAt;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        result = (result + fieldHash) * 31;
        stringValue = this.accountType;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        result = (result + fieldHash) * 31;
        stringValue = this.accountStatus;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        result = (result + fieldHash) * 31;
        intValue = this.numberOfAllowedBannerAdCampaigns;
        if (intValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = intValue.hashCode();
        }

        // fieldHash is reused as the accumulator here. Continuing the example, 143145755 * 31
        // overflows int and wraps to 142551109, which becomes the final hash when
        // isProfileCompleted is null.
        fieldHash = (result + fieldHash) * 31;
        boolValue = this.isProfileCompleted;
        if (boolValue != null) {
            lastHash = boolValue.hashCode();
        }

        return fieldHash + lastHash;
    }

    @Override
    public String toString() {
        String email = this.email;
        String name = this.name;
        String uid = this.uid;
        Boolean isPhoneNumberVerified = this.isPhoneNumberVerified;
        String phoneNumber = this.phoneNumber;
        String secret = this.secret;
        String image = this.image;
        String gender = this.gender;
        String dateOfBirth = this.dateOfBirth;
        Integer id = this.id;
        String createdAt = this.createdAt;
        String updatedAt = this.updatedAt;
        String accountType = this.accountType;
        String accountStatus = this.accountStatus;
        Integer numberOfAllowedBannerAdCampaigns = this.numberOfAllowedBannerAdCampaigns;
        Boolean isProfileCompleted = this.isProfileCompleted;
        // Uses the label Data( rather than the class name and lists all sixteen fields, secret and
        // phone number included, printing nulls as null.
        StringBuilder builder = new StringBuilder();
        builder.append("Data(email=").append(email).append(", name=").append(name).append(", uid=").append(uid).append(", isPhoneNumberVerified=").append(isPhoneNumberVerified).append(", phoneNumber=").append(phoneNumber).append(", secret=").append(secret).append(", image=").append(image).append(", gender=").append(gender).append(", dateOfBirth=").append(dateOfBirth).append(", id=").append(id).append(", createdAt=").append(createdAt).append(", updatedAt=").append(updatedAt).append(", accountType=").append(accountType).append(", accountStatus=").append(accountStatus).append(", numberOfAllowedBannerAdCampaigns=").append(numberOfAllowedBannerAdCampaigns).append(", isProfileCompleted=").append(isProfileCompleted).append(")");
        return builder.toString();
    }
}
