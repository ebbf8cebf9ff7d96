/*
 * Drives the "more" tab of the main screen: it binds a view model to the layout, watches its
 * LiveData events, and turns each event into a popup, toast, clipboard copy, ad or activity
 * launch. The profile held in the view model's myProfile decides whether the user counts as VIP.
 * That choice toggles the VIP views and creates or removes the ad banner, both when the view is
 * set up and on every later profile update. EventBus subscriptions feed fresh profiles into
 * myProfile between registration in onViewCreated and unregistration in onDestroyView. The
 * companion object holds a launcher for MainActivity and two data-binding adapters for the layout.
 */
package kr.co.dalrino.buddy.ui.main.etc

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.orhanobut.logger.Logger

import java.util.Date

import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.databinding.FragmentEtcBinding
import kr.co.dalrino.buddy.extensions.copyClipboard
import kr.co.dalrino.buddy.extensions.formatDate
import kr.co.dalrino.buddy.extensions.gone
import kr.co.dalrino.buddy.extensions.isUseVip
import kr.co.dalrino.buddy.extensions.region
import kr.co.dalrino.buddy.extensions.show
import kr.co.dalrino.buddy.extensions.showToast
import kr.co.dalrino.buddy.models.Profile
import kr.co.dalrino.buddy.models.eventbus.EBFriendChange
import kr.co.dalrino.buddy.models.eventbus.EBMainPageEvent
import kr.co.dalrino.buddy.models.eventbus.EBPointRefresh
import kr.co.dalrino.buddy.models.eventbus.EBProfile
import kr.co.dalrino.buddy.ui.base.BaseActivity
import kr.co.dalrino.buddy.ui.base.BaseDialogFragment
import kr.co.dalrino.buddy.ui.base.BaseFragment
import kr.co.dalrino.buddy.ui.components.ItemSettingsView
import kr.co.dalrino.buddy.ui.components.dialog.VipBenefitsDialogFragment
import kr.co.dalrino.buddy.ui.editmyprofile.EditMyProfileActivity
import kr.co.dalrino.buddy.ui.intro.AgreementActivity
import kr.co.dalrino.buddy.ui.main.MainActivity
import kr.co.dalrino.buddy.ui.main.VIPStoreActivity
import kr.co.dalrino.buddy.ui.main.etc.notice.NoticeActivity
import kr.co.dalrino.buddy.ui.main.etc.service.ServiceActivity
import kr.co.dalrino.buddy.ui.main.etc.settings.SettingsActivity
import kr.co.dalrino.buddy.ui.main.etc.store.FreeStoreActivity
import kr.co.dalrino.buddy.ui.main.etc.store.StoreActivity
import kr.co.dalrino.buddy.ui.web.WebActivity
import kr.co.dalrino.buddy.utils.AdBanner
import kr.co.dalrino.buddy.utils.AdRewardInterstitial
import kr.co.dalrino.buddy.utils.PopupUtils
import kr.co.dalrino.buddy.utils.PreferenceUtils
import kr.co.dalrino.buddy.utils.ResourceUtils
import kr.co.dalrino.buddy.utils.SystemUtils
import kr.co.dalrino.buddy.utils.UserUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

class EtcFragment : BaseFragment<FragmentEtcBinding>(R.layout.fragment_etc) {

    /**
     * Built on first access with requireActivity(), so it must first be touched while the fragment
     * is attached; onInitView touches it so the interstitial exists before any checkInterstitial
     * event.
     */
    private val adRewardInterstitial by lazy { AdRewardInterstitial(requireActivity()) }

    /**
     * Null while the user is VIP and after onDestroyView; every use goes through ?. so those
     * states skip banner calls.
     */
    private var adBanner: AdBanner? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vm = getViewModel()
        binding.fragment = this
        binding.lifecycleOwner = viewLifecycleOwner

        // Registration happens before onInitView, so profile events posted during setup already
        // reach the subscribers below; onDestroyView undoes it.
        EventBus.getDefault().register(this)
        onInitView()
    }

    override fun onInitView() {
        // postValue hands the profile to the main thread on a later pass, so the isVip read just
        // below still sees the previous value; the myProfile observer later shows or removes the
        // banner to match the posted profile.
        binding.vm?.myProfile?.postValue(UserUtils.profile)

        // Banner
        val isVip = binding.vm?.myProfile?.value?.isVip ?: 0L
        // A missing profile or isVip counts as 0L, which gets a banner unless isUseVip treats 0L
        // as VIP.
        adBanner = if (isUseVip(isVip)) {
            null
        } else {
            AdBanner(
                requireContext(),
                binding.icEtcBanner.flAds,
                EnumApp.PushLandingPage.ETC
            )
        }

        // Interstitial
        adRewardInterstitial.adMobInterstitial

        // Both views start hidden here; nothing else in this fragment shows them again.
        binding.tvFcmToken.gone()
        binding.tvLogout.gone()

        binding.vm?.run {
            failureMessage.observe(viewLifecycleOwner) { message ->
                activity?.let { activity ->
                    activity.supportFragmentManager?.also {
                        PopupUtils.showConfirmPopup(
                            it,
                            requireContext(),
                            message
                        )
                    }
                }
            }

            // The observer is attached but ignores the message.
            defaultPopupMessage.observe(viewLifecycleOwner) {

            }

            onShowToastDialog.observe(viewLifecycleOwner) { data ->
                this@EtcFragment.showToast(data)
            }

            // Each profile update decides between the VIP and non-VIP layouts. Entering VIP stops
            // and drops the banner. Leaving VIP creates a banner only if none exists and starts it
            // at once, because onResume has already run for this screen.
            myProfile.observe(viewLifecycleOwner) { profile ->
                // VIP
                val isUseVip = isUseVip(profile?.isVip ?: 0L)
                if (isUseVip) {
                    binding.icEtcBanner.flAds.gone()
                    adBanner?.stopAdView()
                    adBanner = null

                    binding.ivVip.setImageResource(R.drawable.ot_ic_star_vip_small_on)

                    binding.clVipUse.show()
                    binding.clVipUnused.gone()
                } else {
                    binding.icEtcBanner.flAds.show()
                    if (adBanner == null) {
                        adBanner = AdBanner(
                            requireContext(),
                            binding.icEtcBanner.flAds,
                            EnumApp.PushLandingPage.ETC
                        ).also { it.resumeAd() }
                    }

                    binding.ivVip.setImageResource(R.drawable.ot_ic_star_vip_small_off)

                    binding.clVipUse.gone()
                    binding.clVipUnused.show()
                }
            }

            // The guard drops null messages and the case where the fragment has no activity, so
            // the popup below always has a fragment manager to use.
            attendanceCompleteMsg.observe(viewLifecycleOwner) { message ->
                if (activity == null || activity!!.supportFragmentManager == null || message == null) return@observe

                activity?.let { activity ->
                    activity.supportFragmentManager.let { it ->
                        PopupUtils.showConfirmPopup(
                            it,
                            requireContext(),
                            message
                        )
                        // Called only after the popup is requested, so it runs once per completion
                        // message that passes the guard.
                        initViewModel()
                    }
                }
            }

            clickProfile.observe(viewLifecycleOwner) {
                EditMyProfileActivity.startActivity(
                    requireContext()
                )
            }
            expireToken.observe(viewLifecycleOwner) { result ->
                baseExpireToken(result)
            }

            goToBlocked.observe(viewLifecycleOwner) { block ->
                moveToBlocked(block)
            }
            goToDeactivated.observe(viewLifecycleOwner) { block ->
                moveToDeactivated(block)
            }
            goToReportDeactivated.observe(viewLifecycleOwner) { block ->
                moveToReportDeactivated(block)
            }

            // 환경설정
            clickSetting.observe(viewLifecycleOwner) {
                SettingsActivity.startActivity(requireContext())
            }

            // 코인충전
            clickCharge.observe(viewLifecycleOwner) {
                StoreActivity.startActivity(requireContext())
            }

            // 코인충전 (무료)
            clickFreeCharge.observe(viewLifecycleOwner) {
                // Requires myProfile to hold a profile; the !! reads throw if the event arrives
                // before any profile has been posted.
                FreeStoreActivity.startActivity(
                    requireContext(),
                    myProfile.value!!.index,
                    myProfile.value!!.age,
                    myProfile.value!!.gender
                )
            }

            // 공지사항
            clickNotice.observe(viewLifecycleOwner) {
                NoticeActivity.startActivity(requireContext())
            }

            // 고객센터
            clickService.observe(viewLifecycleOwner) {
                // Like the free charge launch, this needs myProfile to be non-null when the click
                // arrives.
                ServiceActivity.startActivity(
                    requireContext(),
                    myProfile.value!!.index,
                    myProfile.value!!.nickname,
                    myProfile.value!!.countryCode
                )
            }

            // 로그아웃
            clickLogout.observe(viewLifecycleOwner) {
                // Runs before the restart. NEW_TASK together with CLEAR_TASK removes every
                // activity in the current task, so the user cannot go back into the signed-out
                // screens.
                clear()
                val intent = Intent(activity, AgreementActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                startActivity(intent)
            }

            // 의견보내기
            inquiryUrl.observe(viewLifecycleOwner) { url ->
                WebActivity.startActivity(
                    requireContext(),
                    getString(R.string.suggest),
                    url
                )
            }
            showReview.observe(viewLifecycleOwner) {
                // The lambda runs only when goToReview calls it back, and it then shows the email
                // popup.
                SystemUtils.goToReview(requireContext()) {
                    activity?.also { activity ->
                        activity.supportFragmentManager?.let {
                            PopupUtils.showAvailableEmailPopup(
                                requireContext(),
                                it
                            )
                        }
                    }
                }
            }

            copyFcmToken.observe(viewLifecycleOwner) {
                BuddyApp.app.copyClipboard("label", it)
                // The toast appears only up to API 32; from Android 13 on, the system itself
                // confirms clipboard copies.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) (requireActivity() as BaseActivity<*, *>).showToast(
                    "복사 성공"
                )
            }

            // 내 ID copy
            copyUserIndex.observe(viewLifecycleOwner) { userIndex ->
                BuddyApp.app.copyClipboard("label", userIndex)
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) (requireActivity() as BaseActivity<*, *>).showToast(
                    getString(R.string.idx_copy_message)
                )
            }

            // 전면보상광고 호출
            checkInterstitial.observe(viewLifecycleOwner) {
                Logger.d("adRewardInterstitial.getAdMobInterstitial() = ${adRewardInterstitial.adMobInterstitial} adRewardInterstitial.getLoadingAd() = ${adRewardInterstitial.loadingAd}")
                // Ads play only when an interstitial object exists and loadingAd is true; any
                // other state shows the loading message instead of an ad.
                when {
                    adRewardInterstitial.adMobInterstitial != null && adRewardInterstitial.loadingAd -> {
                        val isUseVip = isUseVip(myProfile.value?.isVip ?: 0L)
                        // VIP users skip the ad entirely and go straight to postEvent.
                        if (isUseVip) {
                            postEvent()
                        } else {
                            // The date is stored only in the ad's completion callback, so an ad
                            // that never finishes can be offered again the same day.
                            if (checkAdInterstitial()) {
                                adRewardInterstitial.showAdMobInterstitial(requireActivity()) {
                                    // The key and the yyyyMMdd format must match
                                    // checkAdInterstitial, or the daily check never sees today's
                                    // date.
                                    PreferenceUtils.putString(
                                        "PREF_AD_INTERSTITIAL_ATTENDANCE",
                                        Date().time.formatDate("yyyyMMdd")
                                    )
                                    postEvent()
                                }
                            } else {
                                postEvent()
                            }
                        }
                    }

                    else -> {
                        activity.also { activity ->
                            if (activity != null) {
                                activity.supportFragmentManager?.let {
                                    PopupUtils.showConfirmPopup(
                                        it,
                                        requireContext(),
                                        getString(R.string.ad_loding_message)
                                    )
                                }
                            }
                        }
                    }
                }
            }

            goToVIPStore.observe(viewLifecycleOwner) {
                VIPStoreActivity.startActivity(requireContext())
            }

            showVipPopup.observe(viewLifecycleOwner) {
                showPolicyDialog()
            }
        }
    }

    /**
     * Resumes the banner, refreshes the FCM token shown by the layout, then asks the view model to
     * reload its data each time the screen returns.
     */
    override fun onResume() {
        super.onResume()
        adBanner?.resumeAd()
        binding.vm?.fcmToken?.postValue(UserUtils.deviceToken)

        binding.vm?.initialize()
    }

    /**
     * Pairs with onResume so the banner does not keep running while the screen is hidden.
     */
    override fun onPause() {
        super.onPause()
        adBanner?.pauseAd()
    }

    /**
     * Unregisters here, matching registration in onViewCreated, so events cannot touch the binding
     * of a destroyed view. Dropping the banner lets the next view creation build a fresh one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        adBanner?.stopAdView()
        adBanner = null
    }

    /**
     * Whether the attendance interstitial has not been shown yet today.
     */
    private fun checkAdInterstitial(): Boolean {
        // Today's date in yyyyMMdd form, compared below as a plain string with the stored value.
        var time = Date().time.formatDate("yyyyMMdd")
        val showingDate =
            PreferenceUtils.getString("PREF_AD_INTERSTITIAL_ATTENDANCE", "yyyyMMdd")
        Logger.d("currentDate = $time showingDate = $showingDate")
        // Returns true only when a stored value exists and differs from today. For example, a
        // value stored on an earlier day differs from today's string and gives true, while a value
        // stored earlier today matches and gives false. A null value gives false.
        return when {
            showingDate == null -> {
                false
            }

            time == showingDate -> {
                false
            }

            else -> {
                true
            }
        }
    }

    /**
     * Only logs the event; the MORE branch does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainPage(mainPageEvent: EBMainPageEvent) {
        val page = mainPageEvent.page
        val reselected = mainPageEvent.isReselected
        Logger.d("etcFragment onEventMainPage = $page reselected = $reselected")
        when (page) {
            EnumApp.MainPage.MORE -> {

            }

            else -> Unit
        }
    }

    /**
     * Subscribed on the main thread, so the profile can be set directly with value instead of
     * postValue.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFriendChange(event: EBFriendChange) {
        Logger.d("MyProfileActivity onEventFriendChange = ${event.friends}")
        val type = EnumApp.FriendType.getType(event.friends.type)
        when (type) {
            // Only friend changes of type My update this screen; changes to other people are
            // ignored.
            EnumApp.FriendType.My -> {
                binding.vm?.myProfile?.value = event.friends.profile
            }

            else -> Unit
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventPointRefresh(event: EBPointRefresh) {
        Logger.d("onEventPointRefresh event = $event")
        // Re-reads the cached profile from UserUtils rather than taking data from the event, so
        // the event acts only as a refresh signal.
        binding.vm?.myProfile?.postValue(UserUtils.profile)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventProfile(event: EBProfile) {
        // Goes through the same myProfile observer, so a profile event can also switch the VIP
        // layout and banner.
        binding.vm?.myProfile?.postValue(event.profile)
    }

    /**
     * The fragment manager comes from the host activity; with no activity, nothing is shown. The
     * listener only logs, so closing the dialog changes no state here.
     */
    private fun showPolicyDialog() {
        activity.also {
            activity?.supportFragmentManager?.let {
                val fragment = VipBenefitsDialogFragment.newInstance()
                fragment.setMyOnClickListener(object : BaseDialogFragment.MyOnClickListener {
                    override fun onClick(any: Any?) {
                        Logger.d("ok")
                    }
                })

                fragment.show(it, "")
            }
        }
    }

    companion object {
        const val PREF_SHOWING_VERSION_BADGE = "PREF_SHOWING_VERSION_BADGE"

        /**
         * Opens MainActivity as the only activity of a new task, clearing whatever stack the
         * context belonged to.
         */
        fun startActivity(
            context: Context
        ) {
            val intent = Intent(
                context,
                MainActivity::class.java
            ).apply {
                addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
                addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
            }
            context.startActivity(intent)
        }

        /**
         * Bound from the layout: it puts "v " before the version, so "1.2.3" shows as "v 1.2.3",
         * and shows or hides the settings item's badge.
         */
        @JvmStatic
        @BindingAdapter("app:version", "app:showReviewBadge")
        fun version(
            itemSettingsView: ItemSettingsView,
            version: String,
            showReviewBadge: Boolean,
        ) {
            itemSettingsView.setContents("v $version")
            itemSettingsView.visibilityBadge(showReviewBadge)
        }

        /**
         * Shows "country, region" or hides the view. A null profile returns before any change, so
         * the view keeps its previous text and visibility.
         */
        @JvmStatic
        @BindingAdapter("app:myEtcLocation")
        fun myEtcLocation(
            textView: TextView,
            profile: Profile?,
        ) {
            if (profile == null) return
            // Uses the profile's country code when present. If that code is null, or gives no
            // name, it falls back to the country code in UserUtils.
            val countryName = profile.countryCode?.let { ResourceUtils.getCountryName(it) }
                ?: ResourceUtils.getCountryName(UserUtils.countryCode)
            if (countryName.isNullOrEmpty()) {
                textView.visibility = View.GONE
                return
            }
            // A null regionCode or an empty name from region(...) both become null here, and the
            // check below then hides the view.
            val region = profile.regionCode?.let { region(it, profile.countryCode) }.let {
                if (it.isNullOrEmpty()) return@let null
                return@let it
            }
            if (region.isNullOrEmpty()) {
                textView.visibility = View.GONE
                return
            }

            // Visibility is set to VISIBLE only on this path, so a view hidden for one profile
            // shows again once a later profile has both parts.
            textView.text = "$countryName, $region"
            textView.visibility = View.VISIBLE
        }
    }
}
