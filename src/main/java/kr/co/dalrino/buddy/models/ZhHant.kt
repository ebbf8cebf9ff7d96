/*
 * Holds the annual and monthly entries read from Vip's "zh-hant" key.
 */
package kr.co.dalrino.buddy.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of this class also needs Annually and Monthly to be serializable.
 */
data class ZhHant(
    @SerializedName("annually") val annually: Annually,
    @SerializedName("monthly") val monthly: Monthly,
):Serializable
