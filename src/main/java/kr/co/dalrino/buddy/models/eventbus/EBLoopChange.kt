/*
 * Pairs an index with an optional Loop, which defaults to null when omitted.
 */
package kr.co.dalrino.buddy.models.eventbus

import kr.co.dalrino.buddy.models.responses.call.Loop

data class EBLoopChange(
    val idx: Int,
    val loop: Loop?=null
)
