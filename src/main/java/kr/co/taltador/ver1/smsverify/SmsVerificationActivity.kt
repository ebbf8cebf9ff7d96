package kr.co.taltador.ver1.smsverify

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.animation.CycleInterpolator
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import app.pattern.Command
import app.pattern.EventDispatcher
import app.pattern.JSONCommand

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import common.util.AppLog
import common.util.DialogHelper
import common.util.JsonHelper

import kr.co.dalrino.april7base.controls.CustomFontTextView
import kr.co.dalrino.buddy.R
import kr.co.taltador.ver1.MainActivity
import kr.co.taltador.ver1.RegisterActivity
import kr.co.taltador.ver1.model.ResDataAuth

import app.core.client.ui.base.BaseActivity
import app.core.client.ui.base.KeyboardLayoutListener
import app.core.client.ui.databinding.ActivitySmsVerificationBinding
import app.core.client.ui.network.ApiUrlBuilder
import app.core.client.ui.network.AppSession
import app.core.client.ui.smsverify.CodeFocusListener
import app.core.client.ui.smsverify.CodeTextWatcher
import app.core.client.ui.smsverify.PhoneFocusListener
import app.core.client.ui.smsverify.PhoneTextWatcher
import app.core.client.ui.smsverify.SmsCountDownTimer
import app.core.client.ui.smsverify.SmsLayoutCallback

import org.json.JSONObject

/**
 * SMS 인증 화면 - 전화번호 인증 및 마이그레이션 처리
 * 
 * 주요 기능:
 * - 휴대폰 번호 인증 (REGIST 모드)
 * - 전화번호 변경 (MODIFY 모드) 
 * - SMS 자동 읽기 및 4자리 코드 추출
 * - 계정 마이그레이션 처리
 * - 인증 타이머 관리 (3분 카운트다운)
 * 
 * 사용 시나리오:
 * 1. 회원가입: RegisterGuideActivity → 이 화면 → RegisterActivity
 * 2. 로그인: 이 화면 → MainActivity  
 * 3. 마이그레이션: SMS 인증 → 계정 이전 → MainActivity
 * 4. 전화번호 변경: 이 화면 → 완료
 */
class SmsVerificationActivity : BaseActivity<ActivitySmsVerificationBinding>(), 
    EventDispatcher.OnEventDispatchedListener,
    Command.OnCommandCompletedListener {

    
    /**
     * SMS 인증 UI 모드
     */
    enum class UiMode { 
        REGIST,   // 회원가입/로그인 모드
        MODIFY    // 전화번호 변경 모드
    }
    
    companion object {
        const val DEFAULT_CODE = 0
        /**
         * 3 * 60 * 1000 = 180000 ms.
         */
        const val TIMEOUT_MILLIS = 3 * 60 * 1000L // 3분 타이머
    }
    
    var uiMode: UiMode = UiMode.REGIST          // 현재 UI 모드
    /**
     * Stays "none" until a request succeeds (tag 11), and is restored from saved state after
     * recreation.
     */
    var mobile: String = "none"                 // 인증 대상 전화번호
    var countDownTimer: CountDownTimer? = null  // 인증 타이머
    
    /**
     * 화면 이름 반환 - 모드에 따라 다르게 설정
     */
    override fun getScreenName(): String {
        // Reads uiMode, so the mode must already be set when this is called.
        return if (uiMode == UiMode.MODIFY) "휴대폰변경" else "휴대폰인증"
    }

    /**
     * 툴바 설정 - 제목 및 모드에 따른 버튼 설정
     */
    override fun onSetupToolbar(
        toolbar: Toolbar, 
        tvTitleView: CustomFontTextView, 
        tvRightView: CustomFontTextView
    ) {
        setToolbarTitle(getString(R.string.title_phone_number_verify))
        setRightButtonVisible(uiMode == UiMode.MODIFY)
    }

    /**
     * 메인 화면으로 이동 - 로그인 성공 시 호출
     * 후속 작업: MainActivity 진입
     */
    fun goToMain() {
        val i = Intent(this, MainActivity::class.java).apply {
            // The code sent is the untrimmed field text, unlike the trimmed value sent to the
            // server.
            putExtra("mobile", this@SmsVerificationActivity.mobile)
            putExtra("code", binding.etAuthNumber.text.toString())
            // Clearing the task means Back from MainActivity cannot return to this screen.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        startActivity(i)
        finish()
    }

    /**
     * 다음 버튼 클릭 - 인증 코드 확인
     * 동작 이유: 사용자가 입력한 인증번호를 서버에서 검증
     * 후속 작업: 인증 성공 시 회원가입 또는 로그인 처리
     */
    fun onClickNext(view: View) {
        val authNumber = binding.etAuthNumber.text.toString().trim()
        getString(R.string.text_loading)
        
        DialogHelper.showProgress(this, false)

        // Sends the stored mobile, not the phone field's current text; the field is disabled after
        // a successful request.
        val cmd = JSONCommand(this, ApiUrlBuilder.getUrl("member/verify.mobile")).apply {
            tag = 12
            addPostBodyVariable("mobile", mobile)
            addPostBodyVariable("action_type", "confirm")
            addPostBodyVariable("code", authNumber)
            addPostBodyVariable("device_id", AppSession.getInstance().deviceId)
            addPostBodyVariable("device_type", "android")
        }
        
        cmd.setOnCommandResult(this)
        cmd.execute()
    }

    /**
     * 인증 요청 버튼 클릭 - SMS 전송 요청
     * 동작 이유: 사용자 휴대폰으로 인증번호 발송
     * 후속 작업: 타이머 시작 및 코드 입력 필드 활성화
     */
    fun onClickRequestAuth(view: View) {
        // This local shadows the mobile property, which changes only when the request succeeds.
        val mobile = binding.etPhoneNumber.text.toString().trim()
        getString(R.string.text_loading)
        
        DialogHelper.showProgress(this, false)
        
        val cmd = JSONCommand(this, ApiUrlBuilder.getUrl("member/verify.mobile")).apply {
            tag = 11  // 인증 요청 태그
            // Carries the requested number to the response handler, so mobile is updated only on
            // success and a failed request keeps the previous number.
            data = mobile
            addPostBodyVariable("mobile", mobile)
            addPostBodyVariable("action_type", "request")
            addPostBodyVariable("device_id", AppSession.getInstance().deviceId) 
            addPostBodyVariable("device_type", "android")
        }
        
        cmd.setOnCommandResult(this)
        cmd.execute()
    }

    /**
     * 명령 완료 핸들러 - API 응답 처리
     * 동작 이유: 인증 요청, 확인, 전화번호 변경, 마이그레이션 응답 처리
     * 후속 작업: 성공 시 다음 단계 진행, 실패 시 에러 메시지 표시
     */
    override fun onCommandCompleted(cmd: Command) {
        // A response can arrive after the screen started closing; touching views then is skipped.
        if (isDestroyed || isFinishing) return
        // The cast throws if any other Command type reports here.
        val jsonCommand = cmd as JSONCommand
        
        if (jsonCommand.getErrorCode() != 0) {
            DialogHelper.showError(this, "", jsonCommand.getErrorMsg())
            DialogHelper.dismiss()
            
            // 애니메이션 효과로 에러 필드 강조
            val target = if (binding.etPhoneNumber.hasFocus()) binding.etPhoneNumber else binding.etAuthNumber
            val s = target.text
            if (!s.isBlank()) {
                target.animate()
                    .translationX(10f)
                    .setDuration(1000)
                    .setInterpolator(CycleInterpolator(7f))
                    .start()
            }
            // Returning skips the dismiss at the end, which already ran above.
            return
        }

        val responseTag = jsonCommand.tag
        when (responseTag) {
            11 -> { // 인증 요청
                binding.layoutAuthNumber.visibility = View.VISIBLE
                binding.etPhoneNumber.isEnabled = false
                binding.btnRequestAuth.text = getString(R.string.btn_resend)
                binding.tvTimer.text = ""
                binding.etAuthNumber.setText("")
                binding.etAuthNumber.requestFocus()

                // Cancels the previous timer on resend so two countdowns never run at once.
                countDownTimer?.cancel()
                countDownTimer = SmsCountDownTimer(this, TIMEOUT_MILLIS)
                countDownTimer!!.start()

                mobile = jsonCommand.data as String
            }
            
            12 -> { // 인증 확인
                if (uiMode == UiMode.MODIFY) {
                    // 전화번호 변경 모드
                    val code = binding.etAuthNumber.text.toString().trim()
                    getString(R.string.text_loading)
                    
                    DialogHelper.showProgress(this, false)
                    
                    val cmd2 = JSONCommand(this, ApiUrlBuilder.getUrl("member/change.mobile")).apply {
                        tag = 13  // 전화번호 변경 태그
                        addPostBodyVariable("mobile", mobile)
                        addPostBodyVariable("code", code)
                    }
                    
                    cmd2.setOnCommandResult(this)
                    cmd2.execute()
                    // Returning skips the final dismiss, so the progress dialog stays up until the
                    // tag 13 response.
                    return
                } else {
                    // 회원가입/로그인 모드
                    val body = jsonCommand.body as JSONObject
                    var data: ResDataAuth? = null
                    
                    try {
                        // optString gives "" when "data" is absent; parsing that throws, data
                        // stays null, and the screen stays put with only the dialog dismissed.
                        val jvar = body.optString("data")
                        val moshi = Moshi.Builder()
                            .add(KotlinJsonAdapterFactory())
                            .build()
                        val jsonAdapter = moshi.adapter(ResDataAuth::class.java)
                        data = jsonAdapter.fromJson(jvar)
                        
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        AppLog.log("[Net] data is null")
                    }

                    AppLog.logTag("Buddy_Comm", "[Verify] data = $data")

                    if (data != null) {
                        // Migration is checked before account_exists, so a response with both set
                        // goes to migration.
                        if (data.migration_required) { 
                            // 마이그레이션 필요 - 계정 전환
                            val authNumber = binding.etAuthNumber.text.toString().trim()
                            getString(R.string.text_loading)
                            
                            DialogHelper.showProgress(this, false)
                            
                            val cmd = JSONCommand(this, ApiUrlBuilder.getUrl("member/migrate")).apply {
                                tag = 14  // 마이그레이션 태그
                                addPostBodyVariable("mobile", mobile)
                                addPostBodyVariable("code", authNumber)
                                addPostBodyVariable("device_id", AppSession.getInstance().deviceId)
                                addPostBodyVariable("device_type", "android")
                            }
                            
                            cmd.setOnCommandResult(this)
                            cmd.execute()
                            return
                        }
                        else if (data.account_exists) {
                            // 계정 존재 - 메인 화면으로
                            goToMain()
                        }
                        else {
                            // 신규 계정 - 회원가입 화면으로
                            val intent = Intent(this, RegisterActivity::class.java).apply {
                                putExtra("mobile", mobile)
                                putExtra("code", binding.etAuthNumber.text.toString())
                            }
                            startActivity(intent)
                            finish()
                        }
                    }
                }
            }
            
            13 -> { // 전화번호 변경 완료
                // A null body skips saving the token, but the toast and finish still happen.
                if (jsonCommand.body != null) {
                    val body = jsonCommand.body as JSONObject
                    // Null is passed as the fallback when "data" or "user_token" is absent, and
                    // that result is saved as is.
                    val userToken = JsonHelper.optString(JsonHelper.getObject(body, "data"), "user_token", null)
                    JsonHelper.saveString(this, "user_token", userToken)
                    AppLog.logTag("Buddy_Comm", "[Change] userToken save")
                }

                Toast.makeText(this, getString(R.string.label_phone_number_changed), Toast.LENGTH_SHORT).show()
                finish()
            }
            
            14 -> { // 마이그레이션 완료
                if (jsonCommand.body != null) {
                    val body = jsonCommand.body as JSONObject
                    val userToken = JsonHelper.optString(JsonHelper.getObject(body, "data"), "user_token", null)
                    JsonHelper.saveString(this, "user_token", userToken)
                    AppLog.logTag("Buddy_Comm", "[MIGRATION] userToken save")
                }

                goToMain()
            }
        }

        DialogHelper.dismiss()
    }

    /**
     * onCreate - 초기화 및 SMS 리스너 시작
     * 동작 이유: Intent에서 모드 정보 추출, SMS 자동 읽기 설정
     * API 참조: SmsRetriever.startSmsRetriever() 
     * 후속 작업: EventDispatcher로 SMS 수신 대기
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Mode and number are restored before super.onCreate, so overrides that read uiMode see
        // the right mode if called during it. After recreation the intent extra is not read again.
        if (savedInstanceState != null) {
            // A missing or mismatched value falls back to REGIST.
            uiMode = savedInstanceState.getSerializable("smsUiMode") as? UiMode ?: UiMode.REGIST
            // Without this, a confirm after rotation would send "none" as the mobile.
            mobile = savedInstanceState.getString("mobile") ?: "none" 
        }
        else {
            // Intent에서 UI 모드 정보 추출
            uiMode = intent.getSerializableExtra("smsUiMode") as? UiMode ?: UiMode.REGIST
        }
        
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        initViews()

        // The code field stays hidden until a request succeeds (tag 11).
        binding.layoutAuthNumber.visibility = View.GONE

        // 모드에 따른 버튼 텍스트 설정
        val nextButtonText = when (uiMode) {
            UiMode.MODIFY -> {
                binding.viewRegistMode.visibility = View.INVISIBLE
                getString(R.string.btn_change_phone_number)
            }
            UiMode.REGIST -> {
                getString(R.string.btn_nextro)
            }
        }

        binding.btnNext.text = nextButtonText

        // 텍스트 변화 감지 리스너 설정
        binding.etPhoneNumber.addTextChangedListener(PhoneTextWatcher(this))
        binding.etAuthNumber.addTextChangedListener(CodeTextWatcher(this))
        binding.etPhoneNumber.onFocusChangeListener = PhoneFocusListener(this)
        binding.etAuthNumber.onFocusChangeListener = CodeFocusListener(this)

        val callback = SmsLayoutCallback(this)

        // 키보드 상태 변화 체크 리스너
        var _childView: View? = null
        findViewById<ViewGroup>(android.R.id.content).apply {
           _childView = getChildAt(0)
        }

        // The first child of the content view is the layout root; !! throws if there is none.
        val childView = _childView!!
        childView.viewTreeObserver.addOnGlobalLayoutListener(KeyboardLayoutListener(this, childView, callback))

        // SMS 자동 읽기 클라이언트 시작
        // SmsRetriever.startSmsRetriever() -> SmsBroadcastReceiver -> SMS_RETRIEVED_ACTION
        SmsRetriever.getClient(this).apply {
            // Failure is ignored, and the code can still be typed by hand.
            startSmsRetriever().apply {
                addOnSuccessListener { }
                addOnFailureListener { }
            }
        }

        // 앱 전체 이벤트 버스를 통해 SMS 수신 대기 시작 (19: SMS 인증 코드 수신 이벤트)
        EventDispatcher.getInstance().registerObserver(19, this)
    }

    /**
     * onDestroy - 화면 종료 시 리소스 정리
     * 동작 이유: 메모리 누수 방지, 타이머 및 이벤트 리스너 해제
     */
    override fun onDestroy() {
        // Event 19 must match the number SmsBroadcastReceiver dispatches. Unregistering stops
        // events from reaching a destroyed activity.
        super.onDestroy()
        try {
            countDownTimer?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        countDownTimer = null
        EventDispatcher.getInstance().unregisterObserver(19, this)
    }

    /**
     * 이벤트 수신 핸들러 - SmsBroadcastReceiver에서 전송된 SMS 처리
     * 동작 이유: SMS에서 추출된 4자리 코드를 자동으로 입력 필드에 설정
     */
    override fun onEventDispatched(eventType: Int, data: Any) {
        AppLog.log("[SMS] onEventDispatched $eventType")
        if (eventType == 19) {
            // Non-String data becomes the text "null".
            val code = "" + (data as? String)
            binding.etAuthNumber.setText(code)
            // Puts the cursor after the code.
            binding.etAuthNumber.setSelection(code.length)
        }

        // 다음 SMS 수신을 위해 SMS Retriever 재시작
        SmsRetriever.getClient(this).apply {
            // Each startSmsRetriever call waits for a single message, so it is restarted to catch
            // a resent code. This also runs for event types other than 19.
            startSmsRetriever().apply {
                addOnSuccessListener { }
                addOnFailureListener { }
            }
        }
    }

    /**
     * 화면 상태 저장 - 회전 등에서 데이터 보존
     * 동작 이유: UI 모드와 전화번호 상태 보존
     * 후속 작업: onCreate에서 복원
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        // The key "smsUiMode" must match the one onCreate reads, which is also the intent extra
        // name.
        savedInstanceState.putSerializable("smsUiMode", uiMode)
        savedInstanceState.putString("mobile", mobile)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up closes this screen instead of navigating to a parent activity.
        finish()
        return true
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_sms_verification
    }
}
