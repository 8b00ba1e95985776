package com.ralvemex.app.model6

import com.google.gson.annotations.SerializedName

/** A server reply about an app's access, held by the apps view model's appAccess. */
data class AppAccess(
    @SerializedName("statusCode") var statusCode: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: Any? = null
)
