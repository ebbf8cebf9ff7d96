/*
 * Backs the settings screen. Each tappable row fires a one-shot SingleLiveEvent, and LiveData
 * toggles mirror the notification and marketing flags stored in PreferenceUtils. The toggles are
 * seeded from preferences at construction. After a successful server update the returned values
 * are written back to preferences and then reposted. The inIsChangeReady flag gates change
 * handling: it becomes true 696 ms after construction, and after each successful update it drops
 * to false and comes back true 396 ms later. Views can observe it through onIsChangeReady or read
 * it synchronously through isChangeReady.
 */
package kr.co.dalrino.buddy.ui.main.etc.settings

import androidx.lifecycle.MutableLiveData
import com.orhanobut.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.dalrino.buddy.SingleLiveEvent
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.models.Agreement
import kr.co.dalrino.buddy.ui.BaseAppViewModel
import kr.co.dalrino.buddy.utils.PreferenceUtils
import kr.co.dalrino.buddy.utils.UserUtils
import java.util.Date

class SettingsViewModel(
    private val userRepository: UserRepository,
    etcRepository: EtcRepository
) : BaseAppViewModel(userRepository,etcRepository) {

    /**
     * Each event is fired with call() and carries no payload; the fragment observing it decides
     * what to open.
     */
    val clickBlockFriend = SingleLiveEvent<Void>()
    val clickChangeNumber = SingleLiveEvent<Void>()
    val clickLeave = SingleLiveEvent<Void>()
    val clickDistanceUnit = SingleLiveEvent<Void>()
    val clickTheme = SingleLiveEvent<Void>()
    val clickChatTheme = SingleLiveEvent<Void>()
    val clickTranslate = SingleLiveEvent<Void>()

    val isReceivedPush = MutableLiveData<Boolean>()
    val previewPush = MutableLiveData<Boolean>()
    val isAgreedMarketing = MutableLiveData<Boolean>()
    val appInfoPush = MutableLiveData<Boolean>()

    val distanceUnit = MutableLiveData<String>()

    val themeType = MutableLiveData<EnumApp.ThemeType>()
    val chatThemeType = MutableLiveData<EnumApp.ChatThemeType>()

    val selectTranslate = MutableLiveData<String>()

    /**
     * onIsChangeReady returns this same object. isChangeReady reads null as false, so it stays
     * false until the first delayed assignment, and the JvmName fixes the Java-side getter name as
     * getIsChangeReady.
     */
    internal val inIsChangeReady = MutableLiveData<Boolean>()
    val onIsChangeReady: MutableLiveData<Boolean>
        get() = inIsChangeReady
    @get:JvmName("getIsChangeReady")
    val isChangeReady: Boolean
        get() = inIsChangeReady.value ?: false

    init {
        // postValue delivers these on the main thread later. Any flag with no stored preference
        // starts as false.
        isAgreedMarketing.postValue(PreferenceUtils.getBoolean("PREF_AGREED_MARKETING", false))
        isReceivedPush.postValue(PreferenceUtils.getBoolean("PREF_RECEIVED_PUSH", false))
        previewPush.postValue(PreferenceUtils.getBoolean("PREF_PREVIEW_PUSH", false))
        appInfoPush.postValue(PreferenceUtils.getBoolean("PREF_APP_INFO_PUSH", false))

        // Until this delay ends, isChangeReady is false.
        CoroutineScope(Dispatchers.Main).launch {
            delay(696)
            inIsChangeReady.value = true
        }
    }

    fun onBlockFriendClick() {
        clickBlockFriend.call()
    }

    fun onChangeNumberClick() {
        clickChangeNumber.call()
    }

    fun onClickDistanceUnit() {
        clickDistanceUnit.call()
    }

    fun onClickTheme() {
        clickTheme.call()
    }

    fun onClickChatTheme() {
        clickChatTheme.call()
    }

    fun onClickTranslate() {
        clickTranslate.call()
    }

    //탈퇴하기
    fun onLeaveClick() {
        clickLeave.call()
    }

    //알림 설정
    fun setNotification(params: Map<String, Any>) {
        // Only notification flags are sent and stored here; isAgreedMarketing is not touched by
        // this call.
        call(
            userRepository.setNotificationInfo(params),
            300,
            onSuccess = {
                Logger.d("tester setNotification = ${it.data}")
                it.data?.let {
                    // The server's returned values, not the params that were sent, are what get
                    // persisted.
                    PreferenceUtils.putBoolean(
                        "PREF_RECEIVED_PUSH",
                        it.isReceivedPush
                    )
                    PreferenceUtils.putBoolean(
                        "PREF_PREVIEW_PUSH",
                        it.previewPush
                    )
                    PreferenceUtils.putBoolean(
                        "PREF_APP_INFO_PUSH",
                        it.appInfoPush
                    )

                    // The gate is dropped before the toggles are reposted and restored 396 ms
                    // later.
                    CoroutineScope(Dispatchers.Main).launch {
                        inIsChangeReady.value = false
                        delay(396)
                        inIsChangeReady.value = true
                    }
                    // Preferences are written before these posts, so anything reading preferences
                    // on the next update sees the new state.
                    isReceivedPush.postValue(it.isReceivedPush)
                    previewPush.postValue(it.previewPush)
                    appInfoPush.postValue(it.appInfoPush)
                }
            },
            onFailure = {
            }
        )
    }

    //약관동의 업데이트
    fun updateAgreement(
        type: Agreement.Contract,
        agreed: Boolean
    ){
        val token = UserUtils.getUserToken()
        // With no stored token, no request is made and nothing changes.
        if (!token.isNullOrEmpty()) {
            call(
                userRepository.updateAgreement(type,agreed),
                101,
                onSuccess = {
                    if (it.isSuccess) {
                        it.data?.let {
                            when(type) {
                                // The location result is stored only in preferences; no LiveData
                                // in this class reflects it.
                                Agreement.Contract.Location -> {
                                    PreferenceUtils.putBoolean("PREF_AGREE_LOCATION", it.isAgreed)
                                }
                                Agreement.Contract.Marketing -> {
                                    PreferenceUtils.putBoolean("PREF_AGREED_MARKETING", it.isAgreed)
                                }
                            }

                            // The same 396 ms gate cycle as in setNotification runs for both
                            // contract types.
                            CoroutineScope(Dispatchers.Main).launch {
                                inIsChangeReady.value = false
                                delay(396)
                                inIsChangeReady.value = true
                            }

                            // For marketing, the current time in milliseconds is recorded.
                            // PREF_AGREED_MARKETING is rewritten with the requested agreed value,
                            // so that value, rather than the server's isAgreed, is what remains
                            // stored and what gets posted.
                            if (type == Agreement.Contract.Marketing) {
                                val time = Date()
                                PreferenceUtils.putLong("PREF_AGREED_MARKETING_TIME", time.time)
                                PreferenceUtils.putBoolean("PREF_AGREED_MARKETING", agreed)

                                isAgreedMarketing.postValue(agreed)
                            }
                        }
                    }
                },
                onFailure = {
                }
            )
        }
    }

}
