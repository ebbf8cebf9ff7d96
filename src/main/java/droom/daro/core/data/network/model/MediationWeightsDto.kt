package droom.daro.core.data.network.model

import androidx.annotation.Keep
import droom.daro.core.model.DaroMediationType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 미디에이션 가중치 (`mediationWeights`).
 *
 *   - `daro`  : [DaroMediationType.Daro]의 가중치
 *   - `darom` : [DaroMediationType.DaroM]의 가중치
 */
@Serializable @Keep
data class MediationWeightsDto(
    @SerialName("daro") val daro: Double? = null,
    @SerialName("darom") val darom: Double? = null,
) {
    /** 서버의 고정 키(`daro`/`darom`)를 미디에이션 식별자 문자열로 매핑한 weight 맵. */
    fun toWeights(): Map<String, Double> = buildMap {
        // A null weight adds no entry instead of a default, so the map is empty when neither key
        // was sent.
        daro?.let { put(DaroMediationType.Daro.serverName, it) }
        // Put after daro, so darom's value wins if both map to the same server name.
        darom?.let { put(DaroMediationType.DaroM.serverName, it) }
    }
}
