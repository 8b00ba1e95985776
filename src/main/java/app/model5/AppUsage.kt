package app.model5

import com.google.gson.annotations.SerializedName

/** Reply to removing an allowed app (DELETE allowed-apps/{id}). */
data class AppUsage(
    @SerializedName("statusCode") var statusCode: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: Any? = null
)
