/*
 * On a broadcast, reloads the resources and then the user's profile. The profile request is
 * started inside the resource request's success callback, so it runs only after the resources are
 * stored through ResourceUtils. The fetched profile is stored through UserUtils and then posted on
 * the default EventBus as an EBFriendChange of the My friend type. Both repositories come from
 * Koin injection, and failures are only logged.
 */
package kr.co.dalrino.buddy.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.orhanobut.logger.Logger

import io.reactivex.disposables.CompositeDisposable

import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.extensions.call
import kr.co.dalrino.buddy.models.Friends
import kr.co.dalrino.buddy.models.eventbus.EBFriendChange
import kr.co.dalrino.buddy.utils.ResourceUtils
import kr.co.dalrino.buddy.utils.UserUtils

import org.greenrobot.eventbus.EventBus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LanguageChangeReceiver : BroadcastReceiver(), KoinComponent {

    private val etcRepository by inject<EtcRepository>()
    private val userRepository by inject<UserRepository>()

    override fun onReceive(context: Context, intent: Intent) {

        Logger.d("LanguageChangeReceiver")
        // One container holds the subscriptions of both chained calls.
        val compositeDisposable = CompositeDisposable()
        // A null response, a failed status or null data ends the chain here, before any profile
        // request is made.
        etcRepository.getResource().call(compositeDisposable,1000, { response ->
            if (response?.isSuccess() == true) {
                response.data?.run {
                    Logger.d("alex languageChangeReceiver getResource() ok")
                    ResourceUtils.setResource(this)
                    userRepository.getProfile().call(compositeDisposable,104, { response ->

                        if (response?.isSuccess() == true) {
                            response.data?.run {
                                Logger.d("alex languageChangeReceiver getProfile() ok")
                                UserUtils.setProfile(this)
                                // Posted only after the profile is stored, wrapping it with the My
                                // friend type value.
                                EventBus.getDefault().post(EBFriendChange(Friends(EnumApp.FriendType.My.value, this)))
                            }
                        }

                    },{
                        Logger.d("getProfile throwableHandler $it")
                    })
                }
            }
        },{
            Logger.d("LanguageChangeReceiver throwableHandler $it")
        })
    }
}
