package com.ralvemex.app.models.get_media

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One page of the user's media (GET media): data.total items in all, data.results on this page. */
data class GetPaginatedMedia(
    @SerializedName("statusCode") var statusCode: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: Data? = null
): Serializable {
    /** This page's items, as the media grids read them. */
    val results: ArrayList<Results> get() = data?.results ?: ArrayList()

    /** data.total under the names the three grids read it by. */
    val total: Int get() = data?.total ?: 0
    val count: Int? get() = data?.total
    val totalResults: Int? get() = data?.total
}

data class Data(
    @SerializedName("total") var total: Int? = null,
    @SerializedName("results") var results: ArrayList<Results>? = null
): Serializable
