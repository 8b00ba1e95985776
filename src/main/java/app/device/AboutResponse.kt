package app.device

import com.google.gson.annotations.SerializedName

/** Reply to GET user/device/{mac_address}: the device record of this device. */
data class AboutResponse(
    @SerializedName("statusCode") var statusCode: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: AboutInfo? = null
)

/** The device record; content is the device's name. */
data class AboutInfo(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("name") var content: String? = null,
    @SerializedName("mac_address") var macAddress: String? = null
)
