package model

import com.google.gson.annotations.SerializedName

/** Reply to GET covid-view/all-countries-covid-details (the media area completes the rows). */
data class CovidResponse(
    @SerializedName("statusCode") var statusCode: Int? = null,
    @SerializedName("message") var message: String? = null
)
