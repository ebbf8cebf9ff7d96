/*
 * Currency and price pair, read by Gson from same-named JSON keys and Serializable.
 */
package kr.co.dalrino.buddy.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Monthly(
    @SerializedName("currency") val currency: String,
    @SerializedName("price") val price: String
) : Serializable
