package app.homescreen

import app.model.HomeShortcut
import com.google.gson.annotations.SerializedName

/** Reply to PUT allowed-apps/add-app-onhomescreen/{app_id}: the app's home-screen record. */
data class AddAppOnHomescreenResponse(
    @SerializedName("statusCode") var statusCode: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: HomeShortcut? = null
)
