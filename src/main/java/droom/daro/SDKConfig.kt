/*
 * Immutable settings that an app builds through the nested Builder and hands to the adapter's
 * initializeSdk. Each setter returns the same Builder so calls chain, and build() snapshots the
 * set values, leaving the rest at their defaults.
 */
package droom.daro

data class SDKConfig private constructor(
    val isDebugMode: Boolean = false,
    val setAppMuted: Boolean = false,
    val userId: String? = null,
    val testDeviceAdvertisingIds: List<String> = emptyList()
) {
    /**
     * Until setUserId is called, userId stays null, which initializeSdk treats as nothing to
     * store.
     */
    class Builder {
        private var isDebugMode: Boolean = false
        private var setAppMuted: Boolean = false
        private var userId: String? = null
        private var testDeviceAdvertisingIds: List<String> = emptyList()

        fun setDebugMode(isDebugMode: Boolean) = apply {
            this.isDebugMode = isDebugMode
        }

        fun setAppMuted(isMute: Boolean) = apply {
            this.setAppMuted = isMute
        }

        fun setTestDeviceAdvertisingIds(ids: List<String>) = apply {
            this.testDeviceAdvertisingIds = ids
        }

        fun setUserId(userId: String) = apply {
            this.userId = userId
        }

        fun build() = SDKConfig(isDebugMode, setAppMuted, userId, testDeviceAdvertisingIds)
    }
}
