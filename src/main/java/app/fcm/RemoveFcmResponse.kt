package app.fcm

import com.google.gson.annotations.SerializedName

/** Reply to PUT user/device/remove-fcm/{deviceId}. */
data class RemoveFcmResponse(
    @SerializedName("statusCode") var statusCode: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: Any? = null
)
