package kr.co.taltador.ver1.smsverify

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar

import kr.co.dalrino.april7base.controls.CustomFontTextView
import kr.co.dalrino.buddy.R

import app.core.client.ui.base.BaseActivity
import app.core.client.ui.databinding.ActivityRegisterGuideBinding

/**
 * SMS 인증 안내 화면
 * 
 * 사용자에게 휴대폰 인증 과정을 안내.
 * 네비게이션: 진행 버튼 클릭 시 SmsVerificationActivity로 이동.
 */
class RegisterGuideActivity : BaseActivity<ActivityRegisterGuideBinding>() {
    
    override fun onSetupToolbar(toolbar: Toolbar, tvTitleView: CustomFontTextView, tvRightView: CustomFontTextView) {
        setToolbarTitle(getString(R.string.title_join_info))
        setRightButtonVisible(false)
    }

    /**
     * 진행 버튼 클릭 핸들러
     * SmsVerificationActivity로 이동하며 현재 화면은 종료
     */
    fun onClickProceed(view: View) {
        val nextIntent = Intent(this, SmsVerificationActivity::class.java)
        startActivity(nextIntent)
        // Finishing here drops the guide from the back stack, so Back on the verification screen
        // does not return to it.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets LiveData bound in the layout update views while this activity is active.
        binding.lifecycleOwner = this
        initViews()
    }

    /**
     * 현재 화면의 이름을 반환
     * @return 화면 이름 문자열 ("인증안내")
     */
    override fun getScreenName(): String {
        // This fixed label identifies the screen wherever getScreenName is read.
        return "인증안내"
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_register_guide
    }
}
