package droom.daro.core.data.network.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 서버가 내려주는 SDK 설정.
 *
 * 중재 전략 가중치를 담는다.
 */
@Serializable @Keep
data class SdkConfigDto(
    @SerialName("mediationWeights") val mediationWeights: MediationWeightsDto? = null,
)
