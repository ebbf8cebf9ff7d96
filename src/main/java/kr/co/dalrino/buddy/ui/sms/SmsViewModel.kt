/*
 * Drives phone-number verification: picking a default country, requesting an SMS code, confirming
 * it for sign-in or for a number change, and loading country codes. Button clicks are forwarded as
 * single events for the screen to handle, while network requests run through call helpers tied to
 * disposeBag and report back through LiveData such as code, failureMessage and selectCountryInfo.
 * The default country is the entry whose countryCode equals the region of the first configured
 * locale, chosen at init from the cached list and again after getCountryCodes refreshes it.
 * confirmCertification and changeNumber share isConfirming, so only one confirmation request runs
 * at a time.
 */
package kr.co.dalrino.buddy.ui.sms

import androidx.lifecycle.MutableLiveData
import com.orhanobut.logger.Logger
import java.util.Locale
import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.SingleLiveEvent
import kr.co.dalrino.buddy.core.ConstData
import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.extensions.call
import kr.co.dalrino.buddy.extensions.getFlag
import kr.co.dalrino.buddy.models.Certification
import kr.co.dalrino.buddy.models.CountryInfo
import kr.co.dalrino.buddy.models.responses.user.LoginResponse
import kr.co.dalrino.buddy.ui.intro.BaseIntroViewModel
import kr.co.dalrino.buddy.utils.CountryInfoUtils
import kr.co.dalrino.buddy.utils.PreferenceUtils
import kr.co.dalrino.buddy.utils.TrackingUtils
import kr.co.dalrino.buddy.utils.UserUtils

class SmsViewModel(private val userRepository: UserRepository, private val etcRepository: EtcRepository) : BaseIntroViewModel(userRepository, etcRepository) {
    val clickRequest = MutableLiveData<String>() // 인증요청
    val clickCertDone = SingleLiveEvent<Void?>()
    val clickNext = SingleLiveEvent<Void?>()
    val code = SingleLiveEvent<String?>()

    val isEnabledButton = MutableLiveData<Boolean?>(false)
    val countDown = MutableLiveData<String?>()
    val stopTimer = SingleLiveEvent<Void?>()
    val selectCountryInfo = MutableLiveData<CountryInfo?>() // 선택된 국가정보
    val showCountryInfoDialog = MutableLiveData<CountryInfo?>()
    val countryInfoError = MutableLiveData<String>()

    val showEmail = MutableLiveData<Int>()

    /**
     * True from a code's submission until it fails; the next button and the automatic submission
     * both send the code, and only the first goes through. A success leaves the screen.
     */
    private var isConfirming = false

    init {
        // With no cached list, no default country is chosen until getCountryCodes succeeds.
        CountryInfoUtils.countryInfos?.let { list ->
            val locale: Locale = BuddyApp.app.resources.configuration.locales.get(0)
            // The region is compared exactly with countryCode; a ko_KR locale yields "KR".
            val country = locale.country
            Logger.d("country = $country")
            list.firstOrNull { it.countryCode == country }?.let { it ->
                selectCountryInfo.postValue(it)
            }
        }
    }

    fun onRequestClick() {
        clickCertDone.call()
    }

    fun onClickEmail() {
        showEmail.postValue(4002)
    }

    fun onNextClick() {
        clickNext.call()
    }

    /**
     * 국가번호 선택 클릭 이벤트
     */
    fun onClickCountryCode(selectItem: CountryInfo? = null) {
        // A null item means no country is available to show, so the network failure message
        // appears instead of the dialog.
        if (selectItem != null) {
            showCountryInfoDialog.postValue(selectItem)
        } else
            defaultPopupMessage.postValue(BuddyApp.app.getString(R.string.failure_network_message))
    }

    /**
     * 인증번호 발송 요청
     */
    fun getCertificationCode(number: String, deviceId: String, callingCode: String, recaptchaToken: String) {
        // dataProgress is set back to false in both callbacks below.
        dataProgress = true
        val body = mutableMapOf<String, String>()
        body["number"] = number
        body["deviceId"] = deviceId
        body["callingCode"] = callingCode
        body["recaptchaToken"] = recaptchaToken
        // On a successful response, code receives the certification code, or null when data is
        // absent; an unsuccessful response sends its message to failureMessage.
        userRepository.getCertificationCode(body).call(disposeBag = disposeBag, throwableCode = 110, onSuccess = {
            dataProgress = false
            if (it.isSuccess)
                code.postValue((it.data as Certification?)?.code)
            else
                failureMessage.postValue(it.message)
        }, onFailure = {
            dataProgress = false
            failureMessage.postValue(it)
        })
    }

    /**
     * 인증 확인
     */
    fun confirmCertification(number: String, code: String, deviceId: String, callingCode: String, handler: () -> Unit) {
        // Drops repeat submissions while a confirmation or number change is pending.
        if (isConfirming) return
        isConfirming = true
        val body = mutableMapOf<String, String>()
        body["number"] = number
        body["code"] = code
        body["deviceId"] = deviceId
        body["callingCode"] = callingCode
        // A successful response with no data runs the caller's handler; one with data is treated
        // as a LoginResponse whose profile is stored before existUser gets it. Only failures clear
        // isConfirming.
        userRepository.confirmCertification(body).call(disposeBag = disposeBag, throwableCode = 111, onSuccess = {
            if (it.isSuccess) {
                TrackingUtils.signupPhoneVerified()
                // The toast showing the tracking key appears only when ConstData.isTrackToast is
                // on.
                if (ConstData.isTrackToast())
                    inShowToastDialog.value = "track event key = ${TrackingUtils.signupPhoneVerified}"
            }
            if (it.isSuccess && it.data == null)
                handler()
            else if (it.isSuccess && it.data != null) {
                (it.data as LoginResponse).profile?.let { profile ->
                    myProfile.postValue(profile)
                    UserUtils.setProfile(profile)
                }
                existUser(it.data as LoginResponse, it.message)
            } else {
                isConfirming = false
                failureMessage.postValue(it.message)
            }
        }, onFailure = {
            isConfirming = false
            failureMessage.postValue(it)
        })
    }

    /**
     * 전화번호 변경
     */
    fun changeNumber(number: String, code: String, callingCode: String, handler: ((String) -> Unit)) {
        // Shares the flag with confirmCertification, so either one blocks the other while pending.
        if (isConfirming) return
        isConfirming = true
        val body = mutableMapOf<String, String>()
        body["number"] = number
        body["code"] = code
        body["callingCode"] = callingCode
        call(userRepository.changeMobile(body), throwableCode = 111, onSuccess = {
            if (it.isSuccess) {
                // The new auth token is saved under "user_token" before the handler receives the
                // server message; with null data neither happens.
                it.data?.let { data ->
                    PreferenceUtils.putString("user_token", data.authToken)
                    handler(it.message)
                }
            } else {
                isConfirming = false
                failureMessage.postValue(it.message)
            }
        }, onFailure = {
            isConfirming = false
            failureMessage.postValue(it)
        })
    }

    /**
     * 국가 코드 목록 조회
     */
    fun getCountryCodes() {
        dataProgress = true
        call(etcRepository.getCountryCodes(), throwableCode = 111, onSuccess = {
            if (it.isSuccess) {
                it.data?.let { list ->
                    if (list.size > 1)
                        // Sorting happens in place, so the list from the response must be mutable.
                        list.sortBy { it.name }

                    // map serves only for its side effect: each entry's countryFlag is built from
                    // its countryCode through getFlag.
                    list.map { info ->
                        info.countryFlag = "${info.countryCode.getFlag()}"

                    }
                    // Replaces the shared cache, so a SmsSearchViewModel created afterwards starts
                    // from this sorted list.
                    CountryInfoUtils.countryInfos = list
                    val locale: Locale = BuddyApp.app.resources.configuration.locales.get(0)
                    val country = locale.country
                    Logger.d("country = $country")
                    list.firstOrNull { it.countryCode == country }?.let { info ->
                        selectCountryInfo.postValue(info)
                    }
                }
            } else {
                // A server-reported failure goes to countryInfoError, while a transport failure
                // goes to failureMessage below.
                countryInfoError.postValue(it.message)
            }
        }, onFailure = {
            failureMessage.postValue(it)
        })
    }
}
