/*
 * Drives the etc tab by turning button clicks into one-shot SingleLiveEvent signals or posted
 * values for the view to act on. On initialize it restores the notice and review badges from
 * preferences, loads notices and fetches the profile when needed. Notice loading, attendance and
 * badge state come from BaseEtcViewModel.
 */
package kr.co.dalrino.buddy.ui.main.etc

import androidx.lifecycle.MutableLiveData
import kr.co.dalrino.buddy.SingleLiveEvent
import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.data.lobby.LobbyRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.extensions.isUseVip
import kr.co.dalrino.buddy.utils.PreferenceUtils
import kr.co.dalrino.buddy.utils.ResourceUtils

class EtcViewModel(etcRepository: EtcRepository, lobbyRepository: LobbyRepository, userRepository: UserRepository) : BaseEtcViewModel(etcRepository, lobbyRepository, userRepository) {
    val clickSetting = SingleLiveEvent<Void>()
    val clickCharge = SingleLiveEvent<Void>()
    val clickFreeCharge = SingleLiveEvent<Void>()
    val clickNotice = SingleLiveEvent<Void>()
    val clickService = SingleLiveEvent<Void>()
    val clickProfile = SingleLiveEvent<Void>()
    val clickLogout = SingleLiveEvent<Void>()

    val inquiryUrl = MutableLiveData<String>()

    val isFreeCharge = MutableLiveData(ResourceUtils.isFreeCharge())
    val showReview = SingleLiveEvent<Void>()
    val showVipPopup = SingleLiveEvent<Void>()
    val goToVIPStore = SingleLiveEvent<Void>()
    val fcmToken = MutableLiveData<String>()
    val copyFcmToken = MutableLiveData<String>()
    val copyUserIndex = MutableLiveData<String>()

    fun initialize() {
        // Both badges default to shown when no preference has been stored yet.
        showNoticeBadge.postValue(PreferenceUtils.getBoolean(PREF_SHOW_NOTICE_BADGE, true))
        showReviewBadge.postValue(PreferenceUtils.getBoolean("PREF_SHOWING_VERSION_BADGE", true))
        getNotices()

        // Fetches the profile when none is cached or the cached one has a null or empty nickname;
        // otherwise the cached profile is kept.
        myProfile.value?.apply {
            if (nickname.isNullOrEmpty()) getProfile()
        } ?: run {
            getProfile()
        }
    }

    fun onProfileClick() {
        clickProfile.call()
    }

    fun onSettingClick() {
        clickSetting.call()
    }

    fun onChargeClick() {
        clickCharge.call()
    }

    fun onFreeChargeClick() {
        clickFreeCharge.call()
    }

    fun onNoticeClick() {
        clickNotice.call()
    }

    fun onServiceClick() {
        clickService.call()
    }

    fun onSuggestClick() {
        // Posts the fixed inquiry form address for the view to open.
        inquiryUrl.postValue(GOOGLE_INQUIRY_URL)
    }

    fun onReviewClick() {
        showReview.call()
    }

    fun onFcmCopyClick(fcmToken: String) {
        copyFcmToken.postValue(fcmToken)
    }

    fun onClickUserIndex(userIndex: Int) {
        // Converts the index to text, so 42 becomes "42", for copying.
        copyUserIndex.postValue("$userIndex")
    }

    fun onClickLogout() {
        clickLogout.call()
    }

    fun onClickVipUpgrade(vipTime: Long?) {
        // A null vipTime counts as 0L; when isUseVip holds for it, the VIP popup is shown, and
        // otherwise the view is sent to the VIP store.
        if ((vipTime ?: 0L).isUseVip()) {
            showVipPopup.call()
        } else {
            goToVIPStore.call()
        }
    }
}
