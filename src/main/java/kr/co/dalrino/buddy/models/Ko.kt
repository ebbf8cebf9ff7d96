/*
 * Same field layout as Ja: Gson fills annually and monthly from the JSON fields of those names,
 * and the class implements Serializable.
 */
package kr.co.dalrino.buddy.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Ko(
        @SerializedName("annually")
        val annually: Annually,
        @SerializedName("monthly")
        val monthly: Monthly
) : Serializable
