package droom.daro.core.consent

import androidx.annotation.Keep

/**
 * Kept so the constant names survive code shrinking.
 */
@Keep
public enum class CoppaStatus {
    // The user is a child.
    CHILD,
    // The user is not a child.
    NOT_CHILD
}
