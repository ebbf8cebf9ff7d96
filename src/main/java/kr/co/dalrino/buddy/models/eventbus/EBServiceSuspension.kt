/*
 * Immutable value pairing a LoginType with a Block.
 */
package kr.co.dalrino.buddy.models.eventbus

import kr.co.dalrino.buddy.models.Block
import kr.co.dalrino.buddy.models.enums.LoginType

data class EBServiceSuspension(
    val type: LoginType,
    val block: Block
)
