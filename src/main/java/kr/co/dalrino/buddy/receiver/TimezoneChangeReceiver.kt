/*
 * On a broadcast, sends the stored device token and the current system time zone as a two-entry
 * map to UserRepository.setDeviceToken. Success and errors are only logged.
 */
package kr.co.dalrino.buddy.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.orhanobut.logger.Logger

import io.reactivex.disposables.CompositeDisposable

import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.extensions.call
import kr.co.dalrino.buddy.utils.SystemUtils
import kr.co.dalrino.buddy.utils.UserUtils

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TimezoneChangeReceiver : BroadcastReceiver(), KoinComponent {

    private val userRepository by inject<UserRepository>()

    override fun onReceive(context: Context, intent: Intent) {
        Logger.d("alex TimezoneChangeReceiver")
        // Both values are read again on each broadcast, so the map carries the time zone in effect
        // when the broadcast is handled.
        val param = mutableMapOf<String, String>()
        param["deviceToken"] = UserUtils.getDeviceToken()
        param["timezone"] = SystemUtils.getSystemTimeZone()
        val compositeDisposable = CompositeDisposable()
        // The subscription goes into a container created for this broadcast alone, and no
        // reference to it is kept after onReceive returns.
        userRepository.setDeviceToken(param).call(compositeDisposable,1019, { response ->
            if (response?.isSuccess() == true) {
                Logger.d("alex TimezoneChangeReceiver  ok")
            }
        },{
            Logger.d("TimezoneChangeReceiver throwableHandler $it")
        })
    }
}
