package droom.daro.loader

import droom.daro.core.model.DaroAdLoadError
import droom.daro.core.model.DaroError
import droom.daro.core.model.DaroErrorCode
import droom.daro.mediation.sdk.model.DaroLoadError

/**
 * Extracts or creates the [DaroError] for a given ad load failure.
 * If the error is a [DaroLoadError] with a non-null `daroError`, that is returned directly.
 * Otherwise, a new [DaroError] is created from the legacy error code/message.
 */
internal fun resolveDaroLoadError(err: DaroAdLoadError): DaroError {
    // Errors that carry their own DaroError pass through. Any other error maps code -2 to
    // NOT_INITIALIZED and every other code to UNSPECIFIED.
    return (err as? DaroLoadError)?.daroError ?: run {
        val code = if (err.code == -2)
            DaroErrorCode.NOT_INITIALIZED
        else
            DaroErrorCode.UNSPECIFIED
        DaroError(code.code, code, err.message, err.adNetworkName, err.latency)
    }
}

/**
 * Returns the [DaroAdLoadError] to pass to the legacy [onAdLoadFail] callback.
 * Simply returns the input [err] unchanged.
 */
internal fun resolveLegacyLoadError(err: DaroAdLoadError): DaroAdLoadError {
    // This is an identity mapping: the legacy callback gets the same error instance the retry
    // decision examined.
    return err
}
