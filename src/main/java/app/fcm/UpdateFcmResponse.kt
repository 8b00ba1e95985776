package app.fcm

import com.google.gson.annotations.SerializedName

/** Reply to PUT user/device/update-fcm. */
data class UpdateFcmResponse(
    @SerializedName("statusCode") var statusCode: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: Any? = null
)
