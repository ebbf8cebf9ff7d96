/*
 * Drives the edit-my-profile screen around the profile LiveData returned by getMyProfile(). init
 * fills that LiveData from the cached profile or a fetch. The click handlers read its current
 * value into popup events or fire navigation events. updateProfile, setPhoto and deletePhoto send
 * requests through call, and on success post the returned profile back to that LiveData, store it
 * with UserUtils.setProfile and broadcast it over EventBus. myPhotos is mapped from the same
 * LiveData. The click handlers send null until a profile has been loaded.
 */
package kr.co.dalrino.buddy.ui.editmyprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import java.io.File

import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.SingleLiveEvent
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.extensions.regionIdx
import kr.co.dalrino.buddy.models.Friends
import kr.co.dalrino.buddy.models.Photo
import kr.co.dalrino.buddy.models.eventbus.EBFriendChange
import kr.co.dalrino.buddy.models.eventbus.EBProfile
import kr.co.dalrino.buddy.ui.BaseAppViewModel
import kr.co.dalrino.buddy.ui.main.BaseMessageViewModel
import kr.co.dalrino.buddy.utils.ResourceUtils
import kr.co.dalrino.buddy.utils.UserUtils

import org.greenrobot.eventbus.EventBus

class EditMyProfileViewModel(
    private val userRepository: UserRepository,
    etcRepository: EtcRepository
) : BaseAppViewModel(userRepository, etcRepository) {

    /**
     * Only server rejections of an upload land here; transport errors from setPhoto go to
     * failureMessage like the other requests.
     */
    val failureUploadPhoto: MutableLiveData<String> = SingleLiveEvent<String>()
    val idxCopy = SingleLiveEvent<Int>()
    val showNicknamePopup = SingleLiveEvent<String>()
    val showAgePopup = SingleLiveEvent<Int>()
    val showGenderPopup = SingleLiveEvent<String>()
    val showIntroductionPopup = SingleLiveEvent<String>()
    val goToLocationSetting = SingleLiveEvent<Void>()
    val goToEditKeyword = SingleLiveEvent<Void>()
    val isSuccessPhoto = SingleLiveEvent<Void>()
    val unavailablePoint = SingleLiveEvent<Void>()
    val isEnabledButton = MutableLiveData(false)
    val selectYear = MutableLiveData<String>()


    /**
     * Recomputed on every profile change while observed, and null when either the profile or its
     * photo list is null.
     */
    val myPhotos: LiveData<List<Photo>?> = getMyProfile().map { it?.photos }

    fun init() {
        val cacheProfile = UserUtils.getProfile()
        // A cached profile with a null or empty nickname counts as unusable, so it triggers a
        // fresh fetch instead.
        if (cacheProfile != null && !cacheProfile.nickname.isNullOrEmpty()) {
            // Set synchronously with value, not postValue, so init must be called on the main
            // thread.
            getMyProfile().value = cacheProfile
        } else {
            getProfile()
        }
    }

    fun onClickIdx(idx: Int) {
        idxCopy.postValue(idx)
    }

    fun onNicknameClick() {
        showNicknamePopup.postValue(getMyProfile().value?.nickname)
    }

    fun onAgeClick() {
        showAgePopup.postValue(getMyProfile().value?.year)
    }

    fun onGenderClick() {
        // A profile without a gender opens the popup preselected on the localized male label.
        showGenderPopup.postValue(getMyProfile().value?.gender ?: BuddyApp.app.getString(R.string.male))
    }

    fun locationClick() {
        goToLocationSetting.call()
    }

    fun onIntroductionClick() {
        showIntroductionPopup.postValue(getMyProfile().value?.description)
    }

    fun onClickKeyword() {
        goToEditKeyword.call()
    }

    fun updateProfile(
        nickname: String? = null,
        gender: String? = null,
        tempYear: String? = null,
        country: String? = null,
        region: String? = null,
        about: String? = null
    ) {
        setDataProgress(true)
        // The country name is turned into a code first. The region is resolved against that code,
        // so a region given without a country, or with a country the lookup cannot map, is dropped
        // as null.
        val code = country?.let { ResourceUtils.getCountryCode(it) }
        val regionIdx = if (code != null && region != null) region.regionIdx(code) else null

        // Gender is converted with UserUtils.getGender before sending. An empty year string is
        // sent as null, the same as no year.
        call(
            userRepository.updateProfile(
                nickname, gender?.let { UserUtils.getGender(it) },
                if (tempYear.isNullOrEmpty()) null else tempYear,
                about, code,
                regionIdx
            ),
            107,
            { res ->
                if (res.isSuccess) {
                    res.data?.let {
                        getMyProfile().postValue(it)
                        UserUtils.setProfile(it)
                        // The two events are posted only when the response carries data; a success
                        // with no body changes nothing.
                        EventBus.getDefault().post(EBProfile(it))
                        EventBus.getDefault()
                            .post(EBFriendChange(Friends(EnumApp.FriendType.My.value, it)))
                    }
                } else {
                    // A LeakPoint response code fires unavailablePoint instead of showing the
                    // server message.
                    if (res.code == BaseMessageViewModel.PointResponseType.LeakPoint.value) {
                        unavailablePoint.call()
                    } else {
                        failureMessage.postValue(res.message)
                    }
                }
            },
            {
                failureMessage.postValue(it)
            }
        )
    }

    fun setPhoto(file: File) {
        setDataProgress(true)
        call(
            userRepository.setPhoto(file),
            108,
            { res ->
                if (res.isSuccess) {
                    res.data?.let {
                        getMyProfile().postValue(it.profile)
                        UserUtils.setProfile(it.profile)
                        // Unlike updateProfile, only EBFriendChange is posted here, not EBProfile.
                        EventBus.getDefault().post(
                            EBFriendChange(
                                Friends(EnumApp.FriendType.My.value, it.profile)
                            )
                        )
                    }
                    // Fires on every successful response, even when data is null and the profile
                    // was not refreshed.
                    isSuccessPhoto.call()
                } else {
                    failureUploadPhoto.postValue(res.message)
                }
            },
            {
                failureMessage.postValue(it)
            }
        )
    }

    fun deletePhoto(index: Int) {
        setDataProgress(true)
        call(
            userRepository.deletePhoto(index),
            109,
            { res ->
                if (res.isSuccess) {
                    res.data?.let {
                        getMyProfile().postValue(it)
                        UserUtils.setProfile(it)
                        EventBus.getDefault().post(
                            EBFriendChange(
                                Friends(EnumApp.FriendType.My.value, it)
                            )
                        )
                    }

                } else {
                    failureMessage.postValue(res.message)
                }
            },
            {
                failureMessage.postValue(it)
            }
        )
    }
}
