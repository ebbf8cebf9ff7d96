/*
 * Sends the edited keywords to the server as a full profile update. The other profile fields are
 * copied from the current myProfile, so they are resent unchanged. On a successful response, the
 * returned profile is stored, broadcast and signalled, and failures are posted to failureMessage.
 */
package kr.co.dalrino.buddy.ui.editmyprofile

import com.orhanobut.logger.Logger

import org.greenrobot.eventbus.EventBus

import kr.co.dalrino.buddy.SingleLiveEvent
import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.extensions.regionIdx
import kr.co.dalrino.buddy.models.eventbus.EBProfile
import kr.co.dalrino.buddy.ui.BaseAppViewModel
import kr.co.dalrino.buddy.utils.ResourceUtils
import kr.co.dalrino.buddy.utils.UserUtils

class EditKeywordViewModel(private val userRepository: UserRepository, etcRepository: EtcRepository) : BaseAppViewModel(userRepository, etcRepository) {

    // 키워드 수정 성공
    val isSuccessKeyword = SingleLiveEvent<Void>()

    /**
     * 사용자 키워드 정보 수정 API
     *
     * @param keywords 선택된 키워드 리스트
     */
    fun updateKeyword(keywords: ArrayList<String>) {
        setDataProgress(true)
        // Body 데이터 세팅
        val nickname = myProfile.value?.nickname
        val desc = myProfile.value?.description
        // Country and region come from the current profile. Each is converted to the code the API
        // expects, and stays null when missing.
        val country = UserUtils.getCountry(myProfile.value)
        val region = UserUtils.getRegion(myProfile.value)
        val countryCode = country?.let { ResourceUtils.getCountryCode(country) }
        // regionIdx is null unless both the region and the country code were resolved.
        val regionIdx = region?.let { countryCode?.let { region.regionIdx(countryCode) } }
        val appendStr = StringBuilder()
        // Keys are joined with commas and no trailing separator, so ["a","b"] becomes "a,b" and an
        // empty list becomes "".
        repeat(keywords.size) {
            appendStr.append(keywords[it])
            if (it < (keywords.size - 1)) {
                appendStr.append(",")
            }
        }
        Logger.d("alex appendStr = $appendStr")

        // 키워드 정보 수정 API 호출
        call(
            repository = userRepository.updateProfile(
                nickname = nickname,
                about = desc,
                countryCode = countryCode,
                regionCode = regionIdx,
                keywords = appendStr.toString()
            ),
            throwableCode = 107,
            onSuccess = { response ->
                if (response.isSuccess) {
                    // The returned profile updates the LiveData, the copy held by UserUtils, and
                    // EventBus subscribers through EBProfile.
                    response.data?.let {
                        myProfile.postValue(it)
                        UserUtils.setProfile(it)
                        EventBus.getDefault().post(EBProfile(it))
                    }
                    // isSuccessKeyword fires on every successful response, even when it carries no
                    // profile data.
                    isSuccessKeyword.call()
                } else {
                    // This branch handles a response the server reported as unsuccessful.
                    // onFailure below receives the message when the call itself fails.
                    failureMessage.postValue(response.message)
                }
            },
            onFailure = { message ->
                failureMessage.postValue(message)
            }
        )
    }
}
