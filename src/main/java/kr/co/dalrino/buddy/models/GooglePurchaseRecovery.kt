/*
 * Gson result holding whether a Google purchase was recovered.
 */
package kr.co.dalrino.buddy.models

import com.google.gson.annotations.SerializedName

data class GooglePurchaseRecovery(
    @SerializedName("recovered")
    val recovered: Boolean
)
