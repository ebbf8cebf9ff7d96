package droom.daro.core.data.network.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 초기화 응답.
 */
@Serializable @Keep
internal data class InitResponseDto(
    @SerialName("adUnits") val adUnits: List<AdUnitDto>? = null,
    @SerialName("mediationPlatform") val mediationPlatform: String = "",
    @SerialName("feeRate") val feeRate: Float = 0.2f,
    @SerialName("sdkConfig") val sdkConfig: SdkConfigDto? = null,
)
