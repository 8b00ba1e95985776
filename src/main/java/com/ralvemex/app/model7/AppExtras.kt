package com.ralvemex.app.model7

import com.google.gson.annotations.SerializedName

/** A server reply with an app's extras, held by the apps view model's appExtras. */
data class AppExtras(
    @SerializedName("statusCode") var statusCode: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: Any? = null
)
