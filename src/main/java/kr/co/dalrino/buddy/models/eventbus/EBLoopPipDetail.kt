/*
 * Bundles a LoopDetailType with a loop index, title and channel name, all required and non-null.
 */
package kr.co.dalrino.buddy.models.eventbus

import kr.co.dalrino.buddy.core.EnumApp

data class EBLoopPipDetail(
    val type : EnumApp.LoopDetailType,
    val loopIndex: Int,
    val loopTitle: String,
    val channelName: String
)
