/*
 * Refreshes cached app data when this receiver fires. It fetches the resource set and stores it
 * with ResourceUtils, then fetches the user's own profile, stores it with UserUtils and broadcasts
 * it on the EventBus. The profile request is nested inside the resource result, so the two run in
 * sequence, and the second never starts if the first fails or returns no data.
 */
package kr.co.dalrino.buddy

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
import kr.co.dalrino.buddy.models.Profile
import kr.co.dalrino.buddy.models.Resource
import kr.co.dalrino.buddy.models.eventbus.EBFriendChange
import kr.co.dalrino.buddy.utils.ResourceUtils
import kr.co.dalrino.buddy.utils.UserUtils

import org.greenrobot.eventbus.EventBus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * KoinComponent lets the inject() delegates below resolve both repositories lazily without
 * constructor parameters.
 */
class LanguageChangeReceiver : BroadcastReceiver(), KoinComponent {
    private val etcRepository: EtcRepository by inject()
    private val userRepository: UserRepository by inject()

    override fun onReceive(context: Context, intent: Intent) {
        Logger.d("LanguageChangeReceiver")

        // Reload the localized resources, then the own profile, and notify listeners
        val compositeDisposable = CompositeDisposable()
        etcRepository.getResource().call(
            compositeDisposable,
            1000,
            {
                // A failed result or null data ends the chain here without logging, so the profile
                // is not reloaded.
                if (it.isSuccess()) {
                    (it.data as Resource?)?.let { data ->
                        Logger.d("alex languageChangeReceiver getResource() ok")
                        ResourceUtils.setResource(data)

                        // Started only after ResourceUtils holds the new resources, so by the time
                        // the event below is posted, both caches are updated.
                        userRepository.getProfile().call(
                            compositeDisposable,
                            104,
                            { response ->
                                if (response.isSuccess()) {
                                    (response.data as Profile?)?.let { data2 ->
                                        Logger.d("alex languageChangeReceiver getProfile() ok")
                                        UserUtils.setProfile(data2)
                                        EventBus.getDefault().apply {
                                            // Wraps the profile in a Friends entry typed
                                            // EnumApp.FriendType.My and posts it as an
                                            // EBFriendChange.
                                            post(EBFriendChange(Friends(EnumApp.FriendType.My.value, data2)))
                                        }
                                    }
                                }
                            },
                            {
                                Logger.d("getProfile throwableHandler $it")
                            }
                        )
                    }
                }
            },
            {
                Logger.d("LanguageChangeReceiver throwableHandler $it")
            }
        )
    }
}
