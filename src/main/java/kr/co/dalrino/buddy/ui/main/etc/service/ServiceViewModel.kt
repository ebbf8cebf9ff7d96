package kr.co.dalrino.buddy.ui.main.etc.service

import androidx.lifecycle.MutableLiveData
import kr.co.dalrino.buddy.SingleLiveEvent
import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.models.responses.etc.Policy
import kr.co.dalrino.buddy.ui.BaseAppViewModel
import kr.co.dalrino.buddy.utils.REQUEST_CODE_AD
import kr.co.dalrino.buddy.utils.REQUEST_CODE_BUG
import kr.co.dalrino.buddy.utils.REQUEST_CODE_REPORT_PRIVACY

/**
 * 서비스
 */
class ServiceViewModel(
    private val etcRepository: EtcRepository,
    userRepository: UserRepository
) : BaseAppViewModel(
    userRepository,
    etcRepository
) {

    /**
     * 초기 설정
     */
    // 이용약관
    val clickTerm = SingleLiveEvent<Void>()
    // 사업자 정보
    val clickBusiness = SingleLiveEvent<Void>()
    // 자주 묻는 질문
    val clickFaq = SingleLiveEvent<Void>()
    // 제목
    val title = MutableLiveData<String>()
    // URL
    val url: MutableLiveData<String?> = SingleLiveEvent<String?>()
    // 이메일 보내기 (이메일 종류 코드)
    val showEmail: MutableLiveData<Int> = SingleLiveEvent<Int>()

    // 광고 신고
    fun onAdClick() {
        // 광고 신고
        showEmail.postValue(REQUEST_CODE_AD)
    }

    // 버그 신고
    fun onReportBugClick() {
        // 버그 신고
        showEmail.postValue(REQUEST_CODE_BUG)
    }

    // 침해 신고
    fun onReportPrivacyClick() {
        // 침해 신고
        showEmail.postValue(REQUEST_CODE_REPORT_PRIVACY)
    }

    // 이용약관
    fun onTermClick() {
        // SingleLiveEvent carries no payload here. It only signals a one-time navigation to the
        // activity.
        clickTerm.call()
    }

    // 사업자 정보
    fun onBusinessClick() {
        clickBusiness.call()
    }

    // 자주 묻는 질문
    fun onFaqClick() {
        clickFaq.call()
    }

    // 오픈소스 라이선스
    fun onLicenseClick(title: String) {
        // Every policy click funnels into getUrl with its own PolicyType. The given title is later
        // shown as the web page heading.
        getUrl(title, Policy.PolicyType.Opensource)
    }

    // 서비스 이용약관
    fun onServiceClick(title: String) {
        getUrl(title, Policy.PolicyType.Service)
    }

    // 위치기반 서비스 이용약관
    fun onLocationClick(title: String) {
        getUrl(title, Policy.PolicyType.Location)
    }

    // 개인정보 이용 수집 동의
    fun onPrivacyClick(title: String) {
        getUrl(title, Policy.PolicyType.Privacy)
    }

    // 청소년 보호 정책
    fun onYouthClick(title: String) {
        getUrl(title, Policy.PolicyType.Youth)
    }

    // 운영 정책
    fun onOperationClick(title: String) {
        getUrl(title, Policy.PolicyType.Operation)
    }

    // 권장 정책
    fun onRecommendClick(title: String) {
        getUrl(title, Policy.PolicyType.Recommend)
    }

    // 마케팅 수신 동의
    fun onMarketingClick(title: String) {
        getUrl(title, Policy.PolicyType.Marketing)
    }

    // 권리침해 신고
    fun onClickReportInfringement(title: String) {
        getUrl(title, Policy.PolicyType.REPORT)
    }

    /**
     * 그 외 공용 데이터 관리
     */
    private fun getUrl(title: String, policyType: Policy.PolicyType) {
        // The title must be posted before the request, because the url observer reads title.value
        // and asserts it is non-null.
        this.title.postValue(title)
        // 115 is the id passed to call for the policy URL request.
        call(
            etcRepository.getPolicyUrl(policyType),
            115,
            {
                // A success with null data posts nothing, so the user sees neither a page nor an
                // error message.
                when (it.isSuccess) {
                    // 정책 url 조회 성공
                    true -> it.data?.let { data -> url.postValue(data.url) }
                    // 정책 url 조회 실패
                    else -> failureMessage.postValue(it.message)
                }
            },
            { error ->
                // 정책 url 조회 실패
                failureMessage.postValue(error)
            }
        )
    }
}
