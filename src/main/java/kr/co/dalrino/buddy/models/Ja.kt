/*
 * Groups an Annually and a Monthly value, which Gson fills from the JSON fields "annually" and
 * "monthly"; the class implements Serializable.
 */
package kr.co.dalrino.buddy.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Ja (
        @SerializedName("annually")
        val annually: Annually,
        @SerializedName("monthly")
        val monthly: Monthly
): Serializable {
}
