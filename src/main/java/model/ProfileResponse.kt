package model

import com.google.gson.annotations.SerializedName

/** Reply to GET /user/profile (the profiles area completes the profile list). */
data class ProfileResponse(
    @SerializedName("statusCode") var statusCode: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("profiles") var profiles: ArrayList<ProfileItem>? = null
)
