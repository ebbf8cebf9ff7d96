/*
 * Gson-mapped peer signal strings with a matching topic that may be null.
 */
package kr.co.dalrino.buddy.models

import com.google.gson.annotations.SerializedName

data class MatchingPeerSignals(
    @SerializedName("signals")
    val signals: List<String>,
    @SerializedName("topic")
    val topic: MatchingTopic?,
)
