package app.location

import com.google.gson.annotations.SerializedName

/** Reply to PUT user/device/update-device-location/{macAddress}. */
data class UpdateLocationResponse(
    @SerializedName("statusCode") var statusCode: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: Any? = null
)
