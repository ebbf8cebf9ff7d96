package kr.co.dalrino.buddy.models

/**
 * @param isAgreed 수락 확인 여부
 */
data class Agreement(val isAgreed: Boolean = false) {

    /**
     * Use value, not the enum name, when a lowercase string key is needed.
     */
    enum class Contract(val value: String) {
        Location("location"),
        Marketing("marketing")
    }
}
