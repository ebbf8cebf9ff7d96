/*
 * Opens the service menu screen and turns each one-shot event of ServiceViewModel into an action:
 * the term, business or FAQ screen, a web page for a policy URL, or an email draft. The user
 * index, nickname and country code arrive as intent extras written by startActivity.
 * initializeView reads them once for use in the email.
 */
package kr.co.dalrino.buddy.ui.main.etc.service

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.ActivityServiceBinding
import kr.co.dalrino.buddy.ui.BaseAppActivity
import kr.co.dalrino.buddy.ui.web.WebActivity
import kr.co.dalrino.buddy.utils.PopupUtils
import kr.co.dalrino.buddy.utils.SystemUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 서비스
 */
class ServiceActivity :
    BaseAppActivity<ActivityServiceBinding, ServiceViewModel>(R.layout.activity_service) {
    override val viewModel: ServiceViewModel by viewModel()

    override fun initializeView() {
        super.initializeView()

        // 이메일 전송에 사용할 사용자 정보
        val index = intent?.getIntExtra(INTENT_INDEX, 0)
        val nickname = intent?.getStringExtra(INTENT_NICKNAME)
        val countryCode = intent?.getStringExtra(INTENT_COUNTRY_CODE)

        // URL 반환 옵저버
        viewModel.url.observe(lifecycleOwner) {
            // Both forced unwraps assume getUrl posted the title before the URL arrived; a null
            // URL throws here.
            WebActivity.startActivity(activity, viewModel.title.value!!, it!!)
        }

        // 이용약관
        viewModel.clickTerm.observe(lifecycleOwner) {
            TermActivity.startActivity(activity)
        }

        // 사업자 정보
        viewModel.clickBusiness.observe(lifecycleOwner) {
            BusinessActivity.startActivity(activity)
        }

        // 자주 묻는 질문
        viewModel.clickFaq.observe(lifecycleOwner) {
            FAQActivity.startActivity(activity)
        }

        // 이메일
        viewModel.showEmail.observe(lifecycleOwner) {
            // The observed value is the email kind code posted by the ad, bug or privacy report
            // handlers.
            SystemUtils.sendEmail(activity, it!!, index, nickname, countryCode) { // 이메일 앱을 실행할 수 없을 경우, 팝업을 출력
                PopupUtils.showAvailableEmailPopup(
                    activity=activity,
                    supportFragmentManager
                )
            }
        }
    }

    override fun setDefaultAppBarView() {
        setDefaultAppBarView(binding.viewAppBarContainer)
    }

    companion object {
        private const val INTENT_INDEX = "INTENT_INDEX"
        private const val INTENT_NICKNAME = "INTENT_NICKNAME"
        private const val INTENT_COUNTRY_CODE = "INTENT_COUNTRY_CODE"
        /**
         * The extra keys are private, so this method is the only shown way to fill the values
         * initializeView reads; countryCode may be null.
         */
        fun startActivity(context: Context, index: Int, nickname: String, countryCode: String?) {
            val intent = Intent(context, ServiceActivity::class.java)
            intent.putExtras(
                bundleOf(
                    INTENT_INDEX to index,
                    INTENT_NICKNAME to nickname,
                    INTENT_COUNTRY_CODE to countryCode
                )
            )

            context.startActivity(intent)
        }
    }
}
