/*
 * Holds integer charges plus Broadcast and Vip parts, serializable as one object.
 */
package kr.co.dalrino.buddy.models

import java.io.Serializable

data class Cost(
    val broadcast: Broadcast,
    val send: Int,
    val text: Int,
    val region_change: Int,
    val feed: Int,
    val vip: Vip
) : Serializable
