/*
 * Turns Daro error values into MAX adapter errors, passing the Daro value's ordinal and name as
 * the network's own code and message. Load failures get a MAX code chosen by category, while
 * display failures always use AD_DISPLAY_FAILED.
 */
package droom.daro.ad.max

import com.applovin.mediation.adapter.MaxAdapterError
import droom.daro.ad.core.model.DaroAdError

internal fun DaroAdError.toMaxLoadError(): MaxAdapterError {
    // This when has no else branch, so a new Daro error constant fails to compile here until it is
    // mapped.
    val code = when (this) {
        DaroAdError.NETWORK_ERROR -> MaxAdapterError.NO_CONNECTION
        DaroAdError.NO_FILL -> MaxAdapterError.NO_FILL
        DaroAdError.TIMEOUT -> MaxAdapterError.TIMEOUT
        DaroAdError.INVALID_RESPONSE -> MaxAdapterError.SERVER_ERROR
        DaroAdError.INVALID_MARKUP,
        DaroAdError.PARSING_ERROR -> MaxAdapterError.BAD_REQUEST
        DaroAdError.SDK_NOT_INITIALIZED -> MaxAdapterError.NOT_INITIALIZED
        DaroAdError.NOT_SUPPORTED_AD_FORMAT -> MaxAdapterError.INVALID_CONFIGURATION
        DaroAdError.INTERNAL_ERROR,
        DaroAdError.UNKNOWN -> MaxAdapterError.INTERNAL_ERROR
    }
    return MaxAdapterError(code, ordinal, name)
}

internal fun DaroAdError.toMaxDisplayError(): MaxAdapterError =
    MaxAdapterError(MaxAdapterError.AD_DISPLAY_FAILED, ordinal, name)
