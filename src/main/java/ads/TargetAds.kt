package ads

import com.google.gson.annotations.SerializedName

/** Reply to GET target-ads/{id} (the media area completes the ad list). */
data class TargetAds(
    @SerializedName("statusCode") var statusCode: Int? = null,
    @SerializedName("message") var message: String? = null
)
