/*
 * Runs phone-number verification by SMS, either for sign-up or for changing the number in
 * settings, with the mode picked by startActivity. The user enters a number, a Play Integrity
 * token is fetched, and the view model asks for a code. The code field then appears alongside a
 * three-minute countdown. The code can be typed, filled from an EventBus SMS event, or auto-filled
 * in QA builds. A six-character code is submitted either through the view model's clickNext event
 * or by a debounced text stream, and the request goes to changeNumber or confirmCertification
 * depending on the app bar title. The timer field is shared by initTimer, finishTimer and the view
 * model's countDown and stopTimer events, and the timer is always cancelled before it is replaced
 * or the screen is destroyed.
 */
package kr.co.dalrino.buddy.ui.sms

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.jakewharton.rxbinding3.widget.textChanges
import com.orhanobut.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.ActivitySmsBinding
import kr.co.dalrino.buddy.models.CountryInfo
import kr.co.dalrino.buddy.models.eventbus.EBSMSReceive
import kr.co.dalrino.buddy.ui.BaseAppActivity
import kr.co.dalrino.buddy.ui.join.JoinActivity
import kr.co.dalrino.buddy.utils.PopupUtils
import kr.co.dalrino.buddy.utils.RecaptchaUtils
import kr.co.dalrino.buddy.utils.SystemUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable
import java.util.Locale
import java.util.concurrent.TimeUnit
import kr.co.dalrino.buddy.utils.REQUEST_CODE_AUTH

class SmsActivity : BaseAppActivity<ActivitySmsBinding, SmsViewModel>(R.layout.activity_sms) {

    /**
     * Resolved through Koin's viewModel delegate; every observer in initializeView is registered
     * on this instance with the activity as lifecycle owner.
     */
    override val viewModel: SmsViewModel by viewModel()

    /**
     * Holds the running countdown, or null when none runs. initTimer replaces it, finishTimer
     * clears it, and onFinish compares itself with it to tell a real expiry from a cancel.
     */
    private var timer: CountDownTimer? = null

    /**
     * Only the title and button label derived from the mode travel in the intent; the mode itself
     * is recovered later by comparing the app bar title with string resources.
     */
    enum class Type {
        Default, Change
    }

    companion object {
        // 3분 Millisecond
        private const val TIMER = 3 * 60 * 1000L

        // 로컬 타이머 끝남
        private const val TIME_OVER = "00:00"

        /**
         * Extra keys written in startActivity and read back in initializeView.
         */
        private const val INTENT_TITLE = "INTENT_TITLE"

        private const val INTENT_BUTTON_STR = "INTENT_BUTTON_STR"

        /**
         * Maps the mode to two string resources and launches this screen with them as extras. For
         * example, Type.Change sends settings_change_number as the title and sms_change_number as
         * the button text, while Type.Default sends sms_title and next.
         */
        fun startActivity(
            context: Context,
            type: Type = Type.Default
        ) {
            val title = when (type) {
                Type.Change -> BuddyApp.app.getString(R.string.settings_change_number)
                Type.Default -> BuddyApp.app.getString(R.string.sms_title)
            }
            val button = when (type) {
                Type.Change -> BuddyApp.app.getString(R.string.sms_change_number)
                Type.Default -> BuddyApp.app.getString(R.string.next)
            }

            val intent = Intent(context, SmsActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        INTENT_TITLE to title,
                        INTENT_BUTTON_STR to button
                    )
                )
            }
            context.startActivity(intent)
        }
    }

    //========================================INIT============================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts from here until onDestroy, so onEventSMS receives code events for the
        // whole life of the screen, not only while it is visible.
        EventBus.getDefault().register(this)
    }

    override fun initializeView() {
        super.initializeView()
        val activity = this

        // A missing extra leaves the layout's own title or button text in place.
        intent?.getStringExtra(INTENT_TITLE)?.let { title ->
            binding.viewAppBarContainer.title = title
        }

        intent?.getStringExtra(INTENT_BUTTON_STR)?.let { btnStr ->
            binding.next.setText(btnStr)
        }

        binding.apply {
            // Loads the country list. A failure comes back through countryInfoError, whose popup
            // closes the screen once confirmed.
            viewModel.getCountryCodes()

            // Set Focus
            etNumber.requestFocus()

            // Add Focus Change Event
            etNumber.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus.not()) {
                    // hideKeyboard comes from the base activity, and the code field below does the
                    // same on focus loss.
                    activity.hideKeyboard(v)
                }
            }

            // Add TextChange Event
            etNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The request button is enabled as soon as the number field holds any text; no
                    // length or format check is made here.
                    tvRequest.isEnabled = s.isNullOrEmpty().not()
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            // Add Focus Change Event
            etCode.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus.not()) {
                    activity.hideKeyboard(v)
                }
            }

            // Add TextChange Event
            etCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Only an exact length of six enables the button: "12345" posts false,
                    // "123456" posts true, and "1234567" posts false again.
                    viewModel.isEnabledButton.postValue(s != null && s.isEmpty().not() && s.length == 6)
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            viewModel.run {
                // Messages from the view model are shown in a popup with a single confirm button
                // and no further action.
                defaultPopupMessage.observe(this@SmsActivity) {
                    PopupUtils.showDefaultPopup(
                        supportFragmentManager,
                        it,
                        null,
                        null,
                        getString(R.string.confirm)
                    )
                }

                onShowToastDialog.observe(this@SmsActivity) {
                    activity.showToast(it)
                }

                // A country-loading error leaves the screen unusable, so confirming the popup
                // finishes the activity.
                countryInfoError.observe(this@SmsActivity) {
                    PopupUtils.showConfirmPopup(
                        supportFragmentManager,
                        getActivity(),
                        it
                    ) {
                        activity.finish()
                    }
                }

                clickCertDone.observe(this@SmsActivity) {
                    // Progress is switched on before the asynchronous integrity call, and the
                    // callback switches it off on both the success and the failure branch.
                    viewModel.setDataProgress(true)

                    // A non-null token is forwarded to clickRequest, which sends the actual code
                    // request. A null token only posts a failure message, and no request is made.
                    RecaptchaUtils.integrityApi(getActivity()) { token ->
                        if (token != null) {
                            clickRequest.postValue(token)
                        } else {
                            failureMessage.postValue("failure recaptcha")
                        }
                        viewModel.setDataProgress(false)
                    }
                }

                // Falls back to "+82" when no country has been picked yet, because
                // selectCountryInfo is only set by the country search result.
                clickRequest.observe(this@SmsActivity) { token ->
                    var callingCode = if (selectCountryInfo.value == null) {
                        "+82"
                    } else {
                        selectCountryInfo.value?.callingCode.toString()
                    }

                    Logger.d("callingCode = $callingCode")

                    val number = binding.etNumber.text.toString()
                    val id = SystemUtils.getDeviceId()
                    // Starts the Play Services SMS Retriever before the code is requested, so an
                    // incoming verification message can be caught without SMS permissions.
                    com.google.android.gms.auth.api.phone.SmsRetriever.getClient(activity).startSmsRetriever()

                    // Sends the number as typed, together with the device id, calling code and
                    // integrity token.
                    getCertificationCode(
                        number,
                        id,
                        callingCode,
                        token
                    )
                }

                showCountryInfoDialog.observe(this@SmsActivity) { countryInfo ->
                    Logger.d("showDialog = $countryInfo")
                    // Request code 122 must match the check in onActivityResult, or the chosen
                    // country is ignored.
                    Intent(activity, SmsSearchActivity::class.java).apply {
                        putExtra("DATA", countryInfo as Serializable?)
                        activity.startActivityForResult(this, 122)
                    }
                }

                code.observe(this@SmsActivity) {
                    // A non-null code means a code was issued. The input container opens and the
                    // countdown restarts, even when a container is already shown.
                    if (it != null) {
                        activity.showCodeContainerView()

                        // In QA builds the received code is written into etCode, which in turn
                        // fires the text watcher and the debounced auto-submit.
                        if (SystemUtils.isQa()) {
                            activity.showToast("QA 자동 입력")
                            binding.etCode.setText(it)
                        }
                    }
                }

                // Reads the current field values at event time rather than those captured when the
                // code was requested.
                clickNext.observe(this@SmsActivity) {

                    val number = activity.binding.etNumber.text.toString()
                    val code = activity.binding.etCode.text.toString()
                    val callingCode = selectCountryInfo.value?.callingCode ?: "+82"
                    val title = activity.binding.viewAppBarContainer.title

                    // The mode is chosen by string equality with the title set in startActivity. A
                    // Type.Change launch matches settings_change_number and runs changeNumber; a
                    // Type.Default launch matches sms_title and runs confirmCertification.
                    if (title == BuddyApp.app.getString(R.string.settings_change_number)) {
                        // On success the view model hands back a message, which is toasted before
                        // the screen closes.
                        changeNumber(number, code, callingCode) {
                            activity.showToast(it)
                            activity.finish()
                        }
                    } else if (title == BuddyApp.app.getString(R.string.sms_title)) {

                        val callingCode = selectCountryInfo?.value?.callingCode ?: "+82"
                        val deviceId = SystemUtils.getDeviceId()

                        // The success callback passes number, code and calling code on to
                        // JoinActivity and then finishes, so back navigation skips this screen.
                        confirmCertification(number, code, deviceId, callingCode) {
                            JoinActivity.startActivity(
                                context = getActivity(),
                                number = number,
                                code = code,
                                callingCode = callingCode
                            )

                            activity.finish()
                        }
                    }
                }

                stopTimer.observe(this@SmsActivity) {
                    // Confirming the expiry popup collapses the code input, which stops the timer
                    // and clears the entered code.
                    PopupUtils.showConfirmPopup(
                        supportFragmentManager,
                        getActivity(),
                        getString(R.string.sms_exceed_input_time_description)
                    ) {
                        activity.hideCodeContainerView()
                    }
                }

                showEmail.observe(this@SmsActivity) {
                    // Sends a support email tagged with the upper-cased device country code. The
                    // trailing lambda shows the available-email popup, and judging by its content
                    // it runs when no email app can take the request.
                    SystemUtils.sendEmail(
                        getActivity(),
                        REQUEST_CODE_AUTH,
                        countryCode = SystemUtils.getCountryCode().uppercase(Locale.getDefault())
                    ) {
                        PopupUtils.showAvailableEmailPopup(
                            getActivity(),
                            supportFragmentManager
                        )
                    }
                }
            }
        }

        // Submit automatically once a code of at least 6 characters has been entered
        addToDisposable(
            binding.etCode.textChanges().debounce(369, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { text ->
                    if (text.isNotEmpty() && text.trim().count() >= 6) {

                        // The view model is the receiver here, so changeNumber,
                        // confirmCertification and selectCountryInfo resolve to its members. The
                        // threshold is checked on the trimmed text, but the untrimmed field text
                        // is what gets sent: "123456" passes, while " 12345" trims to five
                        // characters and does not.
                        viewModel.run {
                            val number = binding.etNumber.text.toString()
                            val code = binding.etCode.text.toString()
                            val callingCode = selectCountryInfo.value?.callingCode ?: "+82"
                            val title = binding.viewAppBarContainer.title

                            // Same title-based mode check as clickNext. Both paths can fire for one
                            // code, one from the next button and one from this debounce; the view
                            // model sends it once.
                            if (title == BuddyApp.app.getString(R.string.settings_change_number)) {
                                changeNumber(number, code, callingCode) {
                                    activity.showToast(it)
                                    activity.finish()
                                }
                            } else if (title == BuddyApp.app.getString(R.string.sms_title)) {

                                val callingCode = selectCountryInfo?.value?.callingCode ?: "+82"
                                val deviceId = SystemUtils.getDeviceId()

                                confirmCertification(number, code, deviceId, callingCode) {
                                    JoinActivity.startActivity(
                                        context = getActivity(),
                                        number = number,
                                        code = code,
                                        callingCode = callingCode
                                    )

                                    activity.finish()
                                }
                            }
                        }
                    }
                }
        )
    }

    /**
     * Handles only the country search result (122); every other request code goes straight to
     * super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.d("requestCode = $requestCode resultCode = $resultCode")

        // 국가 코드 선택
        if (requestCode == 122) {
            // A cancelled search returns before the super call and leaves the selected country
            // unchanged.
            if (resultCode == Activity.RESULT_CANCELED) return
            when {
                // From API 33 the typed getSerializableExtra returns null unless the extra is a
                // CountryInfo.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    data?.getSerializableExtra("DATA", CountryInfo::class.java)
                }

                else -> {
                    // Older APIs only offer the untyped lookup, so the type check yields the same
                    // null-or-CountryInfo result.
                    val temp = data?.getSerializableExtra("DATA")

                    if (temp is CountryInfo) {
                        temp
                    } else {
                        null
                    }
                }
            }?.let { countryInfo ->
                binding.vm?.selectCountryInfo?.postValue(countryInfo)
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // The timer is stopped before the screen goes away, so no tick posts to the view model
        // afterwards.
        finishTimer()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun setDefaultAppBarView() {
        setDefaultAppBarView(binding.viewAppBarContainer)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventSMS(event: EBSMSReceive) {
        Logger.d("onEventSMS event.auth = ${event.auth}")

        // Writing into etCode runs the same text watcher and debounced submit as typing, so a
        // received SMS code submits itself.
        binding.etCode.setText(event.auth)
    }

    /**
     * 입력 창 띄우기 and 후처리
     */
    private fun showCodeContainerView() {
        // Request
        initTimer()

        // initTimer has already reset the countdown at this point. The request button turns into a
        // resend button here, and the code container becomes visible.
        binding.apply {
            // Set Focus
            etCode.requestFocus()

            // Show Input Container
            tvRequest.text = getString(R.string.sms_resend_code)
            tvRequest.setTextColor(
                ContextCompat.getColor(
                    getActivity(),
                    R.color.red_orange
                )
            )
            tvRequest.setBackgroundResource(R.drawable.background_request_sms2)
            viewCodeContainer.isVisible = true
        }
    }

    /**
     * 입력 창 접기 and 후처리
     */
    private fun hideCodeContainerView() {
        // Stopping the timer first means no late tick can post a countdown value or raise another
        // expiry popup after the reset.
        finishTimer()

        binding.apply {
            // Reset UI
            tvRequest.text = getString(R.string.sms_send_code)
            tvRequest.setTextColor(
                ContextCompat.getColor(
                    getActivity(),
                    R.color.white
                )
            )
            tvRequest.setBackgroundResource(R.drawable.background_request_sms1)
            // Restores the enabled state the number watcher would give, because no text change
            // happens here to trigger it.
            tvRequest.isEnabled = etNumber.text.isNullOrEmpty().not()

            // 입력한 거 초기화
            etCode.setText("")

            // Hide Input Container
            viewCodeContainer.isVisible = false
        }
    }

    /**
     * 타이머 세팅
     */
    private fun initTimer() {
        // Cancels any previous countdown, so at most one timer posts countDown values at a time.
        finishTimer()

        // Runs for 180000 ms and ticks roughly once per second.
        timer = object : CountDownTimer(TIMER, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                // Seconds are the whole seconds minus the whole minutes: 125400 ms gives 2 minutes
                // and 125 - 120 = 5 seconds.
                val seconds =
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    )
                // Those values format to "02:05", and anything under one second left formats to
                // "00:00".
                val countDown = String.format("%02d:%02d", minutes, seconds)
                // postValue is used for the countdown, so the view model receives it
                // asynchronously rather than as a direct set.
                viewModel.countDown.postValue(countDown)

                // The expiry popup is raised here on a tick whose remaining time formats to 00:00,
                // meaning less than one second is left, or otherwise from onFinish.
                if (TIME_OVER == countDown) {
                    viewModel.stopTimer.call()
                }
            }

            override fun onFinish() {
                // A timer that was replaced or cleared no longer equals the field and does
                // nothing. The countDown check skips the call when the last tick already posted
                // "00:00" and raised the popup.
                if (timer === this && viewModel.countDown.value != TIME_OVER) viewModel.stopTimer.call()
            }
        }

        timer?.start()
    }

    /**
     * 타이머 취소
     */
    private fun finishTimer() {
        val current = timer
        timer = null
        // Cancelling before the manual onFinish call stops any further ticks from this timer.
        current?.cancel()
        // The field is cleared first, so calling onFinish here never triggers the expiry popup.
        current?.onFinish()
    }

    /**
     * The base hook is overridden with no action, so nothing extra happens on this screen after a
     * failure popup.
     */
    override fun afterFailurePopup() {}
}
