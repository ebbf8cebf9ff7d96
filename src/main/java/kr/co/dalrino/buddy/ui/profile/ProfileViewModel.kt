/*
 * Backs a user profile screen: it exposes LiveData state and one-shot events that the UI observes,
 * and turns the screen's clicks into repository calls. Profile data flows through the inherited
 * profile LiveData. The photos mapping reads it and keeps isFavorite in step with its following
 * flag. Follow, unfollow and translation results replace that profile, so every derived value
 * refreshes from one source. Follow changes are also broadcast on the default EventBus as
 * EBFriendChange, so other screens can update their friend lists.
 */
package kr.co.dalrino.buddy.ui.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.orhanobut.logger.Logger

import java.util.Locale

import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.SingleLiveEvent
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.data.chat.ChatRepository
import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.extensions.call
import kr.co.dalrino.buddy.extensions.detectLanguage
import kr.co.dalrino.buddy.extensions.formatDate
import kr.co.dalrino.buddy.extensions.getSystemLanguageCode
import kr.co.dalrino.buddy.models.Friends
import kr.co.dalrino.buddy.models.Message
import kr.co.dalrino.buddy.models.Profile
import kr.co.dalrino.buddy.models.eventbus.EBFriendChange
import kr.co.dalrino.buddy.ui.main.BaseMoreViewModel
import kr.co.dalrino.buddy.utils.PreferenceUtils
import kr.co.dalrino.buddy.utils.SystemUtils
import kr.co.dalrino.buddy.utils.UserUtils

import org.greenrobot.eventbus.EventBus

class ProfileViewModel(
        userRepository: UserRepository,
        chatRepository: ChatRepository,
        etcRepository: EtcRepository
): BaseMoreViewModel(userRepository, chatRepository, etcRepository) {

    val showPhotoPager = MutableLiveData(false)
    /**
     * One-shot popups fired through call(); which of the three fires is decided in onChatClick.
     */
    val showSendMessagePopup = SingleLiveEvent<Void>()
    val showQuitChatPopup = SingleLiveEvent<Void>()
    val showAlreadyChatPopup = SingleLiveEvent<Void>()

    /**
     * Written both by the photos mapping and by follow results, so it reflects whichever ran last.
     */
    var isFavorite = MutableLiveData<Boolean>()
    var failureFollow = MutableLiveData<String>()

    val copyUserIndex = MutableLiveData<String>()
    var isTransShow = MutableLiveData<Boolean>(false)

    /**
     * Seeded once from UserUtils at construction; no method here updates it afterwards.
     */
    val onProfile: MutableLiveData<Profile> = MutableLiveData<Profile>().apply { value = UserUtils.getProfile() }
    val onFollowDefault = MutableLiveData<Boolean>()
    val onShowChatInfoMsg = MutableLiveData<Boolean>(false)

    /**
     * Besides returning the photo list, each profile emission posts its following flag to
     * isFavorite, with false for a null profile. Being a LiveData map, this runs only while photos
     * has an active observer.
     */
    val photos = profile.map {
        val isFollow = it?.following ?: false
        isFavorite.postValue(isFollow)
        it?.photos
    }

    fun updateTransShow(isShow: Boolean) {
        isTransShow.postValue(isShow)
    }
    /**
     * isTransShow is the current display state. When it is true, the translation is hidden by
     * posting false. Otherwise, if a stored translation exists, its language is detected. A
     * foreign language triggers a new translation request, and a system-language one just shows
     * it. With no stored translation, the description is checked instead, and nothing happens if
     * it is already in the system language.
     */
    fun onClickTrans(profile: Profile, isTransShow: Boolean) {
        if (isTransShow) {
            updateTransShow(!isTransShow)
        } else if (!profile.translateDescription.isNullOrEmpty()) {
            profile.translateDescription!!.detectLanguage { detectCode ->
                if (!SystemUtils.isLanguageSameAsSystem(detectCode)) {
                    // Target language is the saved preference, falling back to the uppercased
                    // system language both as the default and when the lookup returns null.
                    val systemLanguage =
                            PreferenceUtils.getString("PREF_TRANSLATE_LANGUAGE", SystemUtils.language.uppercase(Locale.getDefault()).getSystemLanguageCode())
                                    ?: SystemUtils.language.uppercase(Locale.getDefault()).getSystemLanguageCode()
                    val systemLanguageCode = systemLanguage.getSystemLanguageCode()
                    val sourceLanguage = detectCode.getSystemLanguageCode()
                    Logger.d("dana 번역보기 버튼 클릭 feed.translateContent profile.index = ${profile.index} detectCode = $detectCode systemLanguageCode = $systemLanguageCode sourceLanguage = $sourceLanguage")
                    getProfileTranslate(
                            index = profile.index,
                            sourceLanguage = sourceLanguage,
                            targetLanguage = systemLanguageCode
                    )
                } else {
                    updateTransShow(!isTransShow)
                }
            }
        } else {
            // Unlike the branch above, there is no else here, so a description already in the
            // system language leaves the display unchanged.
            profile.description.detectLanguage { detectCode ->
                if (!SystemUtils.isLanguageSameAsSystem(detectCode)) {
                    val systemLanguage =
                            PreferenceUtils.getString("PREF_TRANSLATE_LANGUAGE", SystemUtils.language.uppercase(Locale.getDefault()).getSystemLanguageCode())
                                    ?: SystemUtils.language.uppercase(Locale.getDefault()).getSystemLanguageCode()
                    val systemLanguageCode = systemLanguage.getSystemLanguageCode()
                    val sourceLanguage = detectCode.getSystemLanguageCode()
                    Logger.d("dana 번역보기 버튼 클릭 translateDescription null profile.index = ${profile.index} detectCode = $detectCode systemLanguageCode = $systemLanguageCode sourceLanguage = $sourceLanguage")
                    getProfileTranslate(
                            index = profile.index,
                            sourceLanguage = sourceLanguage,
                            targetLanguage = systemLanguageCode
                    )
                }
            }
        }
    }

    fun onClickUserIndex(userIndex: Int) {
        copyUserIndex.postValue(userIndex.toString())
    }

    fun onMoreClick() {
        showMorePopup.call()
    }

    /**
     * The last message type for this user picks the popup. Null means no earlier chat, so the
     * send-message popup shows. Quit shows the quit popup, and any other type means a chat is
     * already open. A null profile does nothing.
     */
    fun onChatClick(profile: Profile?) {
        try {
            profile?.let {
                getLastType(it.index) { lastType ->
                    when {
                        lastType == null -> showSendMessagePopup.call()
                        Message.Type.Quit.value == lastType -> showQuitChatPopup.call()
                        else -> showAlreadyChatPopup.call()
                    }
                }
            }
        } catch (exception: Exception) {
            Logger.e("crash onChatClick e = $exception")
        }
    }

    /**
     * The argument is the current state, so true unfollows and false follows. Nothing happens
     * while profile has no value.
     */
    fun onFavoriteClick(isFavorite: Boolean) {
        profile.value?.apply{
            if (isFavorite) deleteFollow(this.index) else addFollow(this.index)
        }
    }

    fun onClickChatInfo() {
        onShowChatInfoMsg.postValue(false)
    }

    /**
     * Formats the current time in the profile's timezone and shows it inside the localized message
     * popup.
     */
    fun onClickLocalTime(profile: Profile?) {
        profile?.let {
            val format = BuddyApp.app.getString(R.string.friend_local_time_format)
            val formatLocal = System.currentTimeMillis().formatDate(format, it.timezone)
            val msg = String.format(BuddyApp.app.getString(R.string.friend_local_time_msg), formatLocal)
            defaultPopupMessage.postValue(msg)
        }
    }

    fun initialize() {
        setDataProgress(true)
    }

    /**
     * On success it shows the server message as a toast, marks the profile as a favourite, and
     * replaces profile with the returned data. It then broadcasts the friend as the Favorite type.
     * A failed result and an error both go to failureFollow.
     */
    private fun addFollow(pk: Int) {
        setDataProgress(true)
        call(userRepository.addFollow(pk), 106, {
            if (it.isSuccess) {
                inShowToastDialog.postValue(it.message)
                isFavorite.postValue(true)
                profile.value = it.data
                val friends = Friends(EnumApp.FriendType.Favorite.value, it.data)
                EventBus.getDefault().post(EBFriendChange(friends))
            } else {
                failureFollow.postValue(it.message)
            }
        }, {
            failureFollow.postValue(it)
        })
    }

    /**
     * Mirrors addFollow: success clears the favourite flag and broadcasts the friend as the
     * Default type.
     */
    private fun deleteFollow(pk: Int) {
        setDataProgress(true)
        call(userRepository.deleteFollow(pk), 111, {
            if (it.isSuccess) {
                inShowToastDialog.postValue(it.message)
                isFavorite.postValue(false)
                profile.value = it.data
                val friends = Friends(EnumApp.FriendType.Default.value, it.data)
                EventBus.getDefault().post(EBFriendChange(friends))
            } else {
                failureFollow.postValue(it.message)
            }
        }, {
            failureFollow.postValue(it)
        })
    }

    /**
     * Codes are uppercased with Locale.ROOT, so "en" always becomes "EN" whatever the device
     * locale. The progress indicator is cleared on both success and error. A successful result
     * replaces profile and turns the translation display on.
     */
    fun getProfileTranslate(index: Int, sourceLanguage: String, targetLanguage: String) {
        setDataProgress(true)
        val data = mutableMapOf<String, String>()
        data["source_language"] = sourceLanguage.uppercase(Locale.ROOT)
        data["target_language"] = targetLanguage.uppercase(Locale.ROOT)
        userRepository.getProfileTranslate(index, data).call(disposeBag, 1016, {
            setDataProgress(false)
            if (it.isSuccess) {
                profile.postValue(it.data)
                updateTransShow(true)
            } else {
                failureMessage.postValue(it.message)
            }
        }, {
            setDataProgress(false)
            failureMessage.postValue(it)
        })
    }

    enum class ProfileType(val value: String) {
        My("My"),
        Friend("Friend");

        companion object {
            /**
             * Linear, case-sensitive scan: "Friend" returns Friend, while "friend" or any unknown
             * string returns null.
             */
            fun getType(value: String): ProfileType? {
                ProfileType.values().forEach {
                    if (it.value == value) {
                        return it
                    }
                }
                return null
            }
        }
    }
}
