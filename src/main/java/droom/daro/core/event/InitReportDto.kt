/*
 * Bundles a mediation result with an optional server init result into one serializable report,
 * written under snake_case JSON keys.
 */
package droom.daro.core.event

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.c_2

@Keep
@Serializable
data class InitReportDto(
    @SerialName("mediation_result")
    val mediationResult: c_2,
    @SerialName("server_result")
    val serverResult: ServerInitResultDto? = null,
)
