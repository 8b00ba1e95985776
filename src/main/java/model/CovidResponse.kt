package model

import com.google.gson.annotations.SerializedName
import covid.CovidCountry

/** Reply to GET covid-view/all-countries-covid-details (the media area completes the rows). */
data class CovidResponse(
    @SerializedName("statusCode") var statusCode: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var countries: ArrayList<CovidCountry> = ArrayList()
)
