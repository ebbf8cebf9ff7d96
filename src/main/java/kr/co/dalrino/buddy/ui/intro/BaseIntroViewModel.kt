/*
 * Base class for the intro view models. It holds the preference key names for push settings, the
 * badge and the device identifier. statusLocation is given an empty body, so these view models
 * ignore location updates.
 */
package kr.co.dalrino.buddy.ui.intro

import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.ui.BaseAppViewModel

abstract class BaseIntroViewModel (
    private val userRepository: UserRepository,
    etcRepository: EtcRepository
) : BaseAppViewModel(userRepository, etcRepository) {

    companion object {
        const val PREF_APP_INFO_PUSH = "PREF_APP_INFO_PUSH"
        const val PREF_PREVIEW_PUSH = "PREF_PREVIEW_PUSH"
        const val PREF_RECEIVED_PUSH = "PREF_RECEIVED_PUSH"
        const val PREF_DEVICE_IDFA = "PREF_DEVICE_IDFA"
        const val PREF_SHOWING_BADGE = "PREF_SHOWING_BADGE"
    }

    override fun statusLocation(latitude: Double, longitude: Double) {}

}
