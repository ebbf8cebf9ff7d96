/*
 * Records a mediation init outcome as a success flag plus an optional reason; a missing reason key
 * decodes to null.
 */
package droom.daro.core.event

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class MediationInitResultDto(
    @SerialName("result")
    val result: Boolean,
    @SerialName("reason")
    val reason: String? = null,
)
