package covid

import com.google.gson.annotations.SerializedName

/**
 * One country's numbers in the COVID details list. countryName, totalCases and activeCases are the
 * names the list rows read.
 */
data class CovidCountry(
    @SerializedName("country") val country: String? = null,
    @SerializedName("cases") val cases: Int? = null,
    @SerializedName("deaths") val deaths: Int? = null,
    @SerializedName("recovered") val recovered: Int? = null,
    @SerializedName("active") val active: Int? = null
) {
    val countryName: String? get() = country
    val totalCases: Int? get() = cases
    val activeCases: Int? get() = active
}
