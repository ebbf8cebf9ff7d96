/*
 * Pairs an annually and a monthly value, which Gson fills from keys of the same names.
 */
package kr.co.dalrino.buddy.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Pt(
    @SerializedName("annually")
    val annually: Annually,
    @SerializedName("monthly")
    val monthly: Monthly
) : Serializable
