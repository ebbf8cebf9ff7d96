package kr.co.dalrino.buddy.ui.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.ui.BaseAppViewModel
import kr.co.dalrino.buddy.utils.PreferenceUtils
import kr.co.dalrino.buddy.utils.UserUtils

abstract class BaseMainViewModel(internal val userRepository: UserRepository, private val etcRepository: EtcRepository) : BaseAppViewModel(userRepository, etcRepository) {

    fun setCallingApi(isCall: Boolean) { isCallApi = isCall }
    var isCallApi = false

    override fun statusLocation(latitude: Double, longitude: Double) {
        //위치 상태는 백그라운드에서, 마지막 갱신 후 3분이 지났을 때만 갱신한다.

        val currentTime = System.currentTimeMillis()
        // With no stored time the default 0 makes the gap huge, so the first update always goes
        // through.
        val apiCallTime = PreferenceUtils.getLong("PREF_UPDATE_LOCATION_DATE", 0L)
        val diffTime = currentTime - apiCallTime
        val calMin = diffTime / 1000
        // Integer division drops partial minutes: 239,999 ms gives 3 and is skipped, 240,000 ms
        // gives 4 and updates.
        val min = calMin / 60

        // Without both tokens no update is sent.
        if (UserUtils.getUserToken().isNullOrEmpty() || UserUtils.refreshToken.isNullOrEmpty()) {
           return
        } else {
            if (min <= 3) return
        }

        val waitingScope = CoroutineScope(Dispatchers.IO)
        waitingScope.launch {
            var lat = latitude
            var lng = longitude

            // An out-of-range latitude is set to the nearest pole: 95 becomes 90 and -95 becomes
            // -90.
            when {
                lat in -90.0..90.0 -> lat = lat
                lat > 0 -> lat = 90.0
                else -> lat = -90.0
            }

            when {
                lng in -180.0..180.0 -> lng = lng
                lng > 0 -> lng = -180.0
                else -> lng = 180.0
            }

            val single = userRepository.updateStatus(lat, lng)
            call(single, 80, { result ->
                if (result.isSuccess) {
                    // The time is saved only on success, so a failed update is retried on the next
                    // call.
                    PreferenceUtils.putLong("PREF_UPDATE_LOCATION_DATE", currentTime)
                }
            }, { })
        }
    }
}
