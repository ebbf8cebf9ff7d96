/*
 * Runs the sign-up terms screen. In the Korean locale, checkboxes ch1 to ch4 must all be checked
 * to enable the button, ch5 is optional, and chAll sets all five at once. In other locales the
 * button is enabled from the start, and a line of text with tappable policy names is prepared. A
 * tapped name goes to viewModel.getUrl, and the url LiveData opens WebActivity. When clickStart
 * fires, the ch4 and ch5 choices are saved and SmsActivity starts. An EBFinish event whose finish
 * flag is true closes the screen.
 */
package kr.co.dalrino.buddy.ui.intro

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.databinding.BindingAdapter
import com.orhanobut.logger.Logger
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.core.ConstData
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.databinding.ActivityAgreementBinding
import kr.co.dalrino.buddy.extensions.getColorCompat
import kr.co.dalrino.buddy.extensions.gone
import kr.co.dalrino.buddy.extensions.show
import kr.co.dalrino.buddy.location.LocationBaseActivity
import kr.co.dalrino.buddy.models.eventbus.EBFinish
import kr.co.dalrino.buddy.models.responses.etc.Policy
import kr.co.dalrino.buddy.ui.sms.SmsActivity
import kr.co.dalrino.buddy.ui.web.WebActivity
import kr.co.dalrino.buddy.utils.PopupUtils
import kr.co.dalrino.buddy.utils.PreferenceUtils
import kr.co.dalrino.buddy.utils.SystemUtils
import kr.co.dalrino.buddy.utils.TrackingUtils

class AgreementActivity :
    LocationBaseActivity<ActivityAgreementBinding, IntroViewModel>(R.layout.activity_agreement) {

    companion object {
        fun startActivity(context: Context) {
            // The bundle is empty, so the screen starts with no extras.
            val bundle = bundleOf()
            context.startActivity(Intent(context, AgreementActivity::class.java).putExtras(bundle))
        }

        @BindingAdapter("bindAgreeImage")
        @JvmStatic
        fun bindAgreeImage(view: ImageView, agreeType: EnumApp.AgreeImageType?) {
            // A null agreeType leaves the image as it is.
            agreeType?.let {
                view.setImageResource(it.imgResId)
            }
        }

        @BindingAdapter("bindKoreanShow")
        @JvmStatic
        fun bindKoreanShow(view: View, aa: Int) {
            if(SystemUtils.isKorean()) view.show()
            else view.gone()
        }

        @BindingAdapter("bindKoreanGone")
        @JvmStatic
        fun bindKoreanGone(view: View, aa: Int) {
            if(SystemUtils.isKorean()) view.gone()
            else view.show()
        }
    }

    override val viewModel: IntroViewModel by viewModel()

    /**
     * Called after every checkbox change. In Korean, the button is enabled only when ch1 to ch4
     * are all checked, and chAll then mirrors ch5, so chAll is checked only when all five are. For
     * example, ch1 to ch4 checked and ch5 unchecked gives an enabled button and an unchecked
     * chAll.
     */
    private fun isChecked() {
        if(SystemUtils.isKorean()) {
            if (binding.ch1.isChecked
                        && binding.ch2.isChecked
                        && binding.ch3.isChecked
                        && binding.ch4.isChecked) {
                binding.button.isEnabled = true
                checkedState(binding.ch5.isChecked)
            } else {
                binding.button.isEnabled = false
                checkedState(false)
            }
        }
        else {
            // Outside Korean, the checkboxes have no effect on the button.
            binding.button.isEnabled = true
        }
    }

    override fun initializeView() {
        super.initializeView()

        TrackingUtils.signupIntroView()
        if(ConstData.isTrackToast()) { showToast("track event key = ${TrackingUtils.signupIntroView}") }

        binding.ch1.setOnCheckedChangeListener { _, _ -> isChecked() }
        binding.ch2.setOnCheckedChangeListener { _, _ -> isChecked() }
        binding.ch3.setOnCheckedChangeListener { _, _ -> isChecked() }
        binding.ch4.setOnCheckedChangeListener { _, _ -> isChecked() }
        binding.ch5.setOnCheckedChangeListener { _, _ -> isChecked() }
        // This matches what isChecked would give with nothing checked, so the first state is right
        // before any listener fires.
        binding.button.isEnabled = !SystemUtils.isKorean()
        checkedState(false)
        checkGlobalUi()

        viewModel.run {
            clickStart.observe(lifecycleOwner) {
                TrackingUtils.signupTermsAgreed()
                if(ConstData.isTrackToast()) { showToast("track event key = ${TrackingUtils.signupTermsAgreed}") }

                // Preferences are written before SmsActivity starts, and this screen is not
                // finished here.
                saveAgreed()
                SmsActivity.startActivity(activity)
            }
            url.observe(lifecycleOwner){
                // The !! throws if title is still null when url emits, so the view model must set
                // title no later than url.
                WebActivity.startActivity(activity, viewModel.title.value!!, it)
            }
        }

        doNotification()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The subscription lasts from onCreate to onDestroy, so an EBFinish posted while a later
        // screen is on top can still close this one.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFinish(event: EBFinish) {
        Logger.d("onEventFinish isFinish = ${event.finish}")

        if(event.finish) finish()
    }

    private fun doNotification(){

        // On API 33 and above, the location check runs from the notification permission popup's
        // callback. Below API 33 it runs at once. Both branches pass the same lambda, which opens
        // system settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PopupUtils.showPermissionAlarm(activity, supportFragmentManager, {
                Logger.d("jihoon doNotification")
                performLocationServiceAfterTermsPermsCheck() {
                    SystemUtils.openSettings(this)
                }
            })
        }else{
            performLocationServiceAfterTermsPermsCheck() {
                SystemUtils.openSettings(this)
            }
        }


    }


    /**
     * The chAll listener is detached first so that setting its state here does not copy the state
     * to ch1 to ch5. Without this, unchecking ch1 would set chAll to false, and that would uncheck
     * every box. The listener that is reattached pushes a user tap on chAll to all five boxes, and
     * each of them calls isChecked again.
     */
    private fun checkedState(isChecked: Boolean) {
        binding.chAll.setOnCheckedChangeListener(null)
        binding.chAll.isChecked = isChecked
        binding.chAll.setOnCheckedChangeListener { _, isChecked ->
            binding.ch1.isChecked = isChecked
            binding.ch2.isChecked = isChecked
            binding.ch3.isChecked = isChecked
            binding.ch4.isChecked = isChecked
            binding.ch5.isChecked = isChecked
        }
    }

    /**
     * ch4 is stored as the location agreement. The current time in epoch milliseconds is stored
     * whether or not ch4 is checked.
     */
    private fun saveAgreed(){
        viewModel.run {
            PreferenceUtils.putBoolean(
                "PREF_AGREE_LOCATION",
                binding.ch4.isChecked
            )
            PreferenceUtils.putLong(
                "PREF_AGREED_LOCATION_TIME",
                Date().time
            )
            PreferenceUtils.putBoolean(
                "PREF_TERMS_AGREED_MARKETING",
                binding.ch5.isChecked
            )
        }
    }

    private fun checkGlobalUi(){
        // One SpannableString collects the spans from all three calls. fullText is the same each
        // time, because the view's text only changes at the end.
        var content: SpannableString = SpannableString(binding.tvForeignCountry.text)
        var fullText = binding.tvForeignCountry.text.toString()

        var tod = getString(R.string.terms_of_service)
        setClickableText(fullText, content, tod, Policy.PolicyType.Service)

        fullText = binding.tvForeignCountry.text.toString()
        tod = getString(R.string.location_information_terms_of_use)
        setClickableText(fullText, content, tod, Policy.PolicyType.Location)

        fullText = binding.tvForeignCountry.text.toString()
        tod = getString(R.string.privacy_policy)
        setClickableText(fullText, content, tod, Policy.PolicyType.Privacy)

        binding.tvForeignCountry.setText(content)
        // LinkMovementMethod is what lets the ClickableSpans receive taps.
        binding.tvForeignCountry.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Styles and makes clickable only the first match of textToSpan. If there is no match, indexOf
     * returns -1 and nothing changes. For example, in "See Terms" with textToSpan "Terms", the
     * start is 4 and the exclusive end is 4 + 5 = 9.
     */
    fun setClickableText(fullText: String, spannable: SpannableString, textToSpan: String, type : Policy.PolicyType) {
        val startIndex = fullText.indexOf(textToSpan)
        if (startIndex != -1) {
            spannable.setSpan(ForegroundColorSpan(this.getColorCompat(R.color.light_black)), startIndex, startIndex + textToSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(StyleSpan(Typeface.NORMAL), startIndex, startIndex + textToSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(UnderlineSpan(), startIndex, startIndex + textToSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The result does not come back here; it arrives through the url LiveData
                    // observed in initializeView.
                    viewModel.getUrl(textToSpan, type)
                }
            }
            spannable.setSpan(clickableSpan, startIndex, startIndex + textToSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

}
