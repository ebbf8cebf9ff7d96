/*
 * Gson builds this from a JSON object with annually and monthly keys, and it can be
 * Java-serialized.
 */
package kr.co.dalrino.buddy.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Es(
    @SerializedName("annually")
    val annually: Annually,
    @SerializedName("monthly")
    val monthly: Monthly
) : Serializable
