/*
 * Holds one Annually and one Monthly value, which Gson reads from the same-named JSON keys.
 */
package kr.co.dalrino.buddy.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class En(
    @SerializedName("annually")
    val annually: Annually,
    @SerializedName("monthly")
    val monthly: Monthly
) : Serializable
