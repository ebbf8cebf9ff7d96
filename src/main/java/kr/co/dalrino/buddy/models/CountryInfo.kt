/*
 * Describes one country; Gson fills each field from the JSON key of the same name.
 */
package kr.co.dalrino.buddy.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only enName and countryFlag are nullable; countryFlag defaults to null.
 */
data class CountryInfo(
    @SerializedName("name")
    var name: String,

    @SerializedName("enName")
    val enName: String?,

    @SerializedName("countryCode")
    var countryCode: String,

    @SerializedName("callingCode")
    val callingCode: String,

    @SerializedName("countryFlag")
    var countryFlag: String? = null
):Serializable
