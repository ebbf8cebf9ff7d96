/*
 * CCPA consent states, including a case where CCPA does not apply.
 */
package droom.daro.core.consent

import androidx.annotation.Keep

@Keep
public enum class CcpaStatus {
    OPT_IN,
    OPT_OUT,
    NOT_APPLICABLE
}
