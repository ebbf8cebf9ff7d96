/*
 * Holds the annual and monthly entries read from Vip's "zh" key.
 */
package kr.co.dalrino.buddy.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Zh(
    @SerializedName("annually") val annually: Annually,
    @SerializedName("monthly") val monthly: Monthly,
):Serializable
