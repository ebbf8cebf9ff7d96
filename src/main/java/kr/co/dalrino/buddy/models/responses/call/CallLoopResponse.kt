/*
 * Immutable list of Loop entries with an Int total and a serverChangedAt Long defaulting to 0.
 */
package kr.co.dalrino.buddy.models.responses.call

import java.util.ArrayList

data class CallLoopResponse(
    val loops: ArrayList<Loop>,
    val total: Int,
    val serverChangedAt : Long = 0
)
