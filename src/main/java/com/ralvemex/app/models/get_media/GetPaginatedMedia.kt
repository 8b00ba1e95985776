package com.ralvemex.app.models.get_media

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One page of the user's media (GET media): data.total items in all, data.results on this page. */
data class GetPaginatedMedia(
    @SerializedName("statusCode") var statusCode: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: Data? = null
): Serializable

data class Data(
    @SerializedName("total") var total: Int? = null,
    @SerializedName("results") var results: ArrayList<Results>? = null
): Serializable
