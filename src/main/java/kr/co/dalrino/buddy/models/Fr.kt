/*
 * Pairs an Annually and a Monthly value, which Gson maps from the JSON keys annually and monthly.
 */
package kr.co.dalrino.buddy.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Fr(
    @SerializedName("annually")
    val annually: Annually,
    @SerializedName("monthly")
    val monthly: Monthly
) : Serializable
