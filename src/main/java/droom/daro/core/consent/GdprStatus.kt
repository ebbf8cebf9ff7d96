/*
 * GDPR consent states, keeping UNKNOWN distinct from NOT_APPLICABLE.
 */
package droom.daro.core.consent

import androidx.annotation.Keep

@Keep
public enum class GdprStatus {
    OPT_IN,
    OPT_OUT,
    NOT_APPLICABLE,
    UNKNOWN
}
