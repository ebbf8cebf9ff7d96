/*
 * Drives the sign-up screen: click handlers raise one-shot events that the view observes to open
 * the nickname, year and gender popups or to finish, and join sends the collected values to the
 * server. The view must fill callingCode, number, code, country and regionIdx before calling join,
 * and the outcome comes back through doneJoin or failureMessage.
 */
package kr.co.dalrino.buddy.ui.join

import androidx.lifecycle.MutableLiveData

import kr.co.dalrino.buddy.SingleLiveEvent
import kr.co.dalrino.buddy.core.ConstData
import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.extensions.call
import kr.co.dalrino.buddy.models.enums.Gender
import kr.co.dalrino.buddy.ui.intro.BaseIntroViewModel
import kr.co.dalrino.buddy.utils.ResourceUtils
import kr.co.dalrino.buddy.utils.SystemUtils
import kr.co.dalrino.buddy.utils.TrackingUtils
import kr.co.dalrino.buddy.utils.UserUtils

class JoinViewModel(private val userRepository: UserRepository, etcRepository: EtcRepository) : BaseIntroViewModel(userRepository, etcRepository) {

    val showNicknamePopup = SingleLiveEvent<Void>()
    val showYearPopup = SingleLiveEvent<Void>()
    val showGenderPopup = SingleLiveEvent<Void>()

    val clickDone = SingleLiveEvent<Void>()
    val isDone = MutableLiveData<Boolean>(false)
    val country = MutableLiveData<String>()
    val region = MutableLiveData<String>()
    val regionIdx = MutableLiveData<Int>()
    val number = MutableLiveData<String>()
    val code = MutableLiveData<String>()
    val callingCode = MutableLiveData<String>()

    val doneJoin = SingleLiveEvent<String?>()

    val selectYear = MutableLiveData<String>()

    fun onNicknameClick() {
        showNicknamePopup.call()
    }

    fun onYearClick() {
        showYearPopup.call()
    }

    fun onGenderClick() {
        showGenderPopup.call()
    }

    fun onDoneClick() {
        clickDone.call()
    }

    fun join(nickname: String, gender: String, year: String) {

        // All five values are read with !!, so a null in any of them throws before a request is
        // built.
        val callingCodeVal = callingCode.value!!
        val numberVal = number.value!!
        val codeVal = code.value!!
        val countryVal = ResourceUtils.getCountryCode(country.value!!)
        val areaVal = regionIdx.value!!

        // Values mix Strings, the Int area and whatever UserUtils.getGender returns, hence the Any
        // type.
        val param = mutableMapOf<String, Any>()
        param["callingCode"] = callingCodeVal
        param["number"] = numberVal
        param["code"] = codeVal
        param["nickname"] = nickname
        param["gender"] = UserUtils.getGender(gender)
        param["year"] = year
        param["deviceId"] = SystemUtils.getDeviceId()

        param["country"] = countryVal
        param["area"] = areaVal

        userRepository.join(param).call(disposeBag, 100, { response ->
            if (response.isSuccess && response.data != null) {
                // The token can be null because doneJoin is typed String?.
                doneJoin.postValue(response.data.authToken)

                UserUtils.profile = response.data.profile
                // If the stored profile or its gender is null, the signup is tracked as Male.
                TrackingUtils.signupComplete(Gender.getType(UserUtils.profile?.gender?: Gender.Male.value))
                // Only when ConstData.isTrackToast is set does each tracking event also show its
                // key in a toast.
                if(ConstData.isTrackToast) inShowToastDialog.value = "track event key = ${TrackingUtils.signupComplete}"
                TrackingUtils.signupCompleteDevice()
                if(ConstData.isTrackToast) inShowToastDialog.value = "track event key = ${TrackingUtils.signupCompleteDevice}"

            } else {
                // Server refusals and request errors from the second lambda end up in the same
                // failureMessage.
                failureMessage.postValue(response.message)
            }
        }, { failureMessage.postValue(it) })
    }
}
