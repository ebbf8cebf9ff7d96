/*
 * Screen for extra menu items that turns view-model events into navigation and messages, keeps the
 * shown profile fresh from event-bus posts, and runs one rewarded ad at a time. Profile and
 * resource data come from in-memory caches first and fall back to JSON kept in preferences. The ad
 * path runs loadRewardedAd, whose loader callback stores the ad, and showRewardedAd, which either
 * shows the ad or marks a pending request that the load callback later fulfils. The ad flags are
 * shared state, and onPause and onDestroy clear them so no ad opens after the user has left.
 */
package kr.co.dalrino.buddy.ui.etc

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import databinding.EtcActivityBinding
import droom.daro.core.adunit.DaroRewardedAdUnit
import droom.daro.core.model.DaroRewardedAd
import droom.daro.loader.DaroAdLoader
import droom.daro.loader.DaroRewardedAdLoader
import droom.daro.view.DaroBannerAdView
import injection.ViewModelResolver
import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.BuildConfig
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.extensions.gone
import kr.co.dalrino.buddy.models.Profile
import kr.co.dalrino.buddy.models.Resource
import kr.co.dalrino.buddy.models.eventbus.EBFriendChange
import kr.co.dalrino.buddy.models.eventbus.EBPointRefresh
import kr.co.dalrino.buddy.models.eventbus.EBProfile
import kr.co.dalrino.buddy.ui.base.BaseAppActivity
import kr.co.dalrino.buddy.ui.etc.settings.SettingsActivity
import logging.AppLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.AgoraManager
import utils.LifecycleWatcher
import utils.PreferenceStore
import utils.ProfileCache
import viewmodel.EtcViewModel

class EtcActivity : BaseAppActivity<EtcActivityBinding, EtcViewModel>(R.layout.activity_etc) {

    /**
     * Holds a loaded ad until it is shown and closed. While it is non-null loadRewardedAd does
     * nothing, and onAdClosed resets it to null so the next load can start.
     */
    var rewardedAd: DaroRewardedAd? = null
    /**
     * Set back to 0 when a load succeeds and when a fresh show request starts a load.
     */
    var adRetryCount = 0
    /**
     * True when the user asked for an ad before one was loaded. onAdLoaded then shows it, and
     * onPause and onDestroy drop the request.
     */
    var isAdLoadPending = false
    /**
     * Stops a second load from starting while one is running. Either loader callback clears it,
     * but only for the current loader.
     */
    var isAdLoading = false
    var bannerAdView: DaroBannerAdView? = null
    var rewardedAdLoader: DaroRewardedAdLoader? = null
    /**
     * Set just before a load starts so onAdLoaded can log the elapsed time. For example, a start
     * at 1000 and a callback at 1850 logs 850ms.
     */
    var lastAdTimestamp = 0L

    private val viewModel: EtcViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ViewModelResolver.resolve(this, EtcViewModel::class)
    }
    /**
     * Attached in onResume and detached in onPause, so it reacts only while the screen is resumed.
     */
    private val lifecycleObserver = LifecycleWatcher {
        when (it) {
            LifecycleEvent.Paused -> _onPause()
            LifecycleEvent.Resumed -> _onResume()
        }
    }

    /**
     * Main-thread handler whose queued callbacks are cleared when an ad loads and when the screen
     * is destroyed.
     */
    val handler = Handler(Looper.getMainLooper())
    private val rewardedAdUnit: DaroRewardedAdUnit by lazy {
        DaroRewardedAdUnit(BuildConfig.DAROM_REWARDED_AD_UNIT_ID)
    }
    val daroTimeoutMs: Long = 5000L

    /**
     * Handles the settings result. Any result other than RESULT_OK is ignored, and a page URL
     * extra takes priority and opens a web page. Otherwise the category extra picks a view-model
     * action, and an absent or unknown category does nothing.
     */
    val requestSettings = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode != RESULT_OK) return@registerForActivityResult
        val data = result.data
        val pageUrl = data?.getStringExtra(AppConstants.SETTINGS_SWITCH_WEBVIEW)
        if (pageUrl != null) {
            WebViewActivity.startPageAtHostActivity(this@EtcActivity, pageUrl)
            return@registerForActivityResult
        }
        when (data?.getStringExtra(AppConstants.SETTINGS_SWITCH_CATEGORY)) {
            AppConstants.SETTINGS_SWITCH_CATEGORY_FAQ -> viewModel.faqClicked()
            AppConstants.SETTINGS_SWITCH_CATEGORY_NOTICE -> viewModel.noticeClicked()
            AppConstants.SETTINGS_SWITCH_CATEGORY_SHOP_INFO -> viewModel.shopInfoClicked()
            AppConstants.SETTINGS_SWITCH_CATEGORY_INQUIRY_1_1 -> viewModel.inquiry1v1Clicked()
        }
    }

    override fun onRightButtonClick() {
        val intent = Intent(this, SettingsActivity::class.java)
        // An empty bundle is attached, so the settings screen gets no extras from here.
        intent.putExtras(bundleOf())
        requestSettings.launch(intent)
    }

    override fun closeScreen() {
        finish()
    }

    override fun onPrepareData() {
        toolbarView = binding.layoutToolbar
    }

    override fun onDestroy() {
        // Each listener is swapped for a default one before destroy, so a late callback cannot
        // touch this activity's fields. Any exception is only logged, so super.onDestroy and the
        // event-bus unregister still run.
        try {
            isAdLoadPending = false
            handler.removeCallbacksAndMessages(null)
            bannerAdView?.setListener(DaroBannerAdView.DefaultListener())
            bannerAdView?.destroy()
            bannerAdView = null
            binding.bannerAdContainer.removeAllViews()
            rewardedAdLoader?.setListener(object : DaroAdLoader.DefaultListener<DaroRewardedAd, DaroRewardedAdLoader> {})
            rewardedAdLoader?.destroy()
            rewardedAdLoader = null
            isAdLoading = false
            rewardedAd?.setListener(DaroRewardedAd.DefaultListener())
            rewardedAd?.destroy()
            rewardedAd = null
        } catch (e: Exception) {
            AppLogger.e("Ad view cleanup error = $e")
        }
        super.onDestroy()
        // Pairs with the register call in observeViewModel.
        EventBus.getDefault().unregister(this)
    }

    override fun createViewModel() = viewModel

    override fun observeViewModel() {
        super.observeViewModel()
        // The binding gets its view model from the resolver again, and every binding.vm use is
        // null-safe. The observers below use the viewModel field instead.
        binding.vm = ViewModelResolver.resolve(this, EtcViewModel::class)
        binding.lifecycleOwner = lifecycleOwner()
        EventBus.getDefault().register(this)
        // The stored JSON is parsed only when the cache is empty. Malformed JSON gives null, and
        // so does an empty cache with no stored JSON.
        binding.vm?.profile?.let { profileData ->
            // Cached profile first, else the one stored as JSON
            val json = PreferenceStore.getString("USER_MEMBER_INFO", "")
            val profile = if (ProfileCache.myProfile == null && !json.isNullOrEmpty()) {
                try {
                    Gson().fromJson(json, Profile::class.java)
                } catch (e: JsonSyntaxException) {
                    null
                }
            } else {
                ProfileCache.myProfile
            }
            profileData.i(profile)
        }

        // The resource comes from the in-memory cache, or else from stored JSON. A successful
        // parse is written back to the cache, so later reads skip parsing.
        var resource: Resource? = null
        val cachedResource = AgoraManager.cachedResource
        if (cachedResource != null) {
            resource = cachedResource
        } else {
            val json = PreferenceStore.getString("ETC_RESOURCE", "")
            if (!json.isNullOrEmpty()) {
                try {
                    resource = Gson().fromJson(json, Resource::class.java)
                } catch (e: JsonSyntaxException) {
                    // a malformed stored resource is ignored
                }
                if (resource != null) {
                    AgoraManager.cachedResource = resource
                }
            }
        }
        // A missing resource, missing feature flags or a missing flag all count as false, so no ad
        // is loaded.
        val adDaro = resource?.featureFlags?.adDaro ?: false
        if (adDaro) {
            // Posting defers the first load to a later main-thread message, after this setup has
            // returned.
            binding.root.post {
                setupDaroAd()
            }
        }
        binding.tvFcmToken.gone()

        val value = viewModel
        AgoraManager.observe(value.toastMessage, lifecycleOwner()) { showMessage(it) }
        AgoraManager.observe(value.closeEvent, lifecycleOwner()) { closeScreen() }
        AgoraManager.observe(value.profile, lifecycleOwner()) { binding.executePendingBindings() }
        AgoraManager.observe(value.settingsEvent, lifecycleOwner()) { onRightButtonClick() }
        AgoraManager.observe(value.point, lifecycleOwner()) { binding.executePendingBindings() }
        AgoraManager.observe(value.profileReloadEvent, lifecycleOwner()) { value.loadProfile() }
        AgoraManager.observe(value.adLoadingEvent, lifecycleOwner()) {
            showMessage(getString(R.string.ad_loding_message))
        }
        AgoraManager.observe(value.noticeEvent, lifecycleOwner()) { startActivity(it) }
        AgoraManager.observe(value.faqEvent, lifecycleOwner()) { startActivity(it) }
        AgoraManager.observe(value.inquiryEvent, lifecycleOwner()) { startActivity(it) }
        AgoraManager.observe(value.attendanceEvent, lifecycleOwner()) { startActivity(it) }
        AgoraManager.observe(value.coupangAttendanceEvent, lifecycleOwner()) { startActivity(it) }
        // Stamps the start time so onAdLoaded can log how long loading took.
        AgoraManager.observe(value.adLoadEvent, lifecycleOwner()) {
            lastAdTimestamp = System.currentTimeMillis()
            loadRewardedAd()
        }
        AgoraManager.observe(value.freeChargeEvent, lifecycleOwner()) { showRewardedAd() }
        AgoraManager.observe(value.loopRewardEvent, lifecycleOwner()) { startActivity(it) }
        AgoraManager.observe(value.inviteFriendEvent, lifecycleOwner()) {
            startActivity(Intent(this, InviteActivity::class.java))
        }
        AgoraManager.observe(value.adSettingEvent, lifecycleOwner()) { startActivity(it) }
        AgoraManager.observe(value.syncEvent, lifecycleOwner()) { }
        AgoraManager.observe(value.couponEvent, lifecycleOwner()) { startActivity(it) }
        AgoraManager.observe(value.shopEvent, lifecycleOwner()) { startActivity(it) }
        AgoraManager.observe(value.notificationSettingEvent, lifecycleOwner()) { startActivity(it) }
        AgoraManager.observe(value.pointHistoryEvent, lifecycleOwner()) { startActivity(it) }
        AgoraManager.observe(value.termsEvent, lifecycleOwner()) { startActivity(it) }
        AgoraManager.observe(value.webPageEvent, lifecycleOwner()) { startActivity(it) }
    }

    /**
     * Starts at most one load. It returns when a load is already running or an ad is already held,
     * and it requires the application to be BuddyApp and in the foreground. Any previous loader is
     * destroyed first. Each callback compares its loader by identity with the current field, so
     * results from a replaced or destroyed loader are dropped.
     */
    fun loadRewardedAd() {
        if (isAdLoading || rewardedAd != null) {
            return
        }
        val activity = application as? BuddyApp ?: run {
            rewardedAd = null
            return
        }
        if (!activity.isForeground()) {
            rewardedAd = null
            return
        }
        isAdLoading = true
        rewardedAdLoader?.destroy()
        rewardedAdLoader = DaroRewardedAdLoader(
            this,
            rewardedAdUnit,
        )

        rewardedAdLoader?.setListener(object : DaroAdLoader.DefaultListener<DaroRewardedAd, DaroRewardedAdLoader> {
            override fun onAdLoaded(result: DaroRewardedAd, daroRewardedAdLoader: DaroRewardedAdLoader) {
                AppLogger.e("DaroM Rewarded onAdLoaded = ${System.currentTimeMillis() - lastAdTimestamp}ms")
                if (rewardedAdLoader == null || rewardedAdLoader !== daroRewardedAdLoader) return
                // On success the ad is stored and the retry state cleared. A pending user request
                // is shown right away, but only if the activity is not finishing or destroyed.
                this@EtcActivity.rewardedAd = result
                isAdLoading = false
                adRetryCount = 0
                handler.removeCallbacksAndMessages(null)
                if (isAdLoadPending && !isFinishing && !isDestroyed) {
                    isAdLoadPending = false
                    showRewardedAd()
                }
            }

            override fun onAdFailedToLoad(
                error: IDaroError,
                daroRewardedAdLoader: DaroRewardedAdLoader
            ) {
                AppLogger.e("DaroM Rewarded onAdFailedToLoad = ${error.message}")
                if (rewardedAdLoader == null || rewardedAdLoader !== daroRewardedAdLoader) return
                // A failure only ends the loading state. With rewardedAd still null, the next
                // showRewardedAd call starts a new load.
                isAdLoading = false
            }
        })

        rewardedAdLoader?.load()
    }

    /**
     * When an ad is ready, this installs the callbacks and shows the ad, and closing the ad clears
     * it and preloads the next one. With no ad, it records a pending request, starts a load unless
     * one is running and shows a loading message. For example, a tap made before loading finishes
     * is served later from onAdLoaded.
     */
    fun showRewardedAd() {
        val ad = rewardedAd
        if (ad != null) {
            isAdLoadPending = false
            ad.setListener(
                object : DaroAdClosable<DaroRewardedAd>,
                    DaroRewardedAd.DefaultListener() {
                    override fun onAdClosed(rewarded: DaroRewardedAd) {
                        AppLogger.d("DaroM Rewarded onAdClosed")
                        rewardedAd = null
                        loadRewardedAd()
                    }

                    override fun onClicked(rewarded: DaroRewardedAd) {
                        AppLogger.e("DaroM Rewarded onClicked")
                        AppLogger.d("CALLBACK_AD_CLICKED...")
                    }

                    override fun onImpression(rewarded: DaroRewardedAd) {
                        AppLogger.e("DaroM Rewarded onImpression")
                        adImpressionLog(AGOADetailType.FREE_CHARGE)
                    }

                    override fun onRewardedEarned(rewarded: DaroRewardedAd) {
                        AppLogger.e("DaroM Rewarded onRewardedEarned")
                        adRewardedLog(AGOADetailType.FREE_CHARGE)
                    }

                    override fun onShowFailed(item: DaroRewardedAd, reason: IDaroError) {
                        AppLogger.e(
                            "DaroM Rewarded onShowFailed - ${reason.message}",
                        )
                    }
                }
            )
            ad.show(currentActivity())
        } else {
            // Show the ad once loading finishes
            isAdLoadPending = true
            if (!isAdLoading) {
                adRetryCount = 0
                loadRewardedAd()
            }
            val message = getString(R.string.ad_loding_message)
            showMessage(message)
        }
    }

    /**
     * Follows the same steps as the adLoadEvent path: stamp the start time, load, then log whether
     * a load is running or an ad is already held.
     */
    private fun setupDaroAd() {
        lastAdTimestamp = System.currentTimeMillis()
        loadRewardedAd()
        AppLogger.e("DaroM Rewarded isAdLoading = $isAdLoading")
        AppLogger.e("DaroM Rewarded isAdLoaded = ${rewardedAd != null}")
    }

    override fun onPause() {
        super.onPause()
        lifecycleObserver.detach()
        // A pending ad request is dropped when the screen pauses, and the view model's request
        // flag is cleared only if a request was pending. An ad that finishes loading later is kept
        // but not shown on its own.
        if (isAdLoadPending) {
            binding.vm?.isAdRequested = false
        }
        isAdLoadPending = false
    }

    override fun onResume() {
        super.onResume()
        lifecycleObserver.attach(this)

        // A missing stored token becomes an empty string.
        binding.vm?.deviceToken?.i(PreferenceStore.getString("deviceToken", "") ?: "")
        binding.vm?.let { adVM ->
            val profile = adVM.profile.value
            val nickname = profile?.nickname ?: ""
            // The profile is reloaded when none is loaded yet or its nickname is empty.
            if (profile == null || nickname.isEmpty()) {
                adVM.loadProfile()
            }
            // Each menu visibility flag is read from the current resource and is false when the
            // resource or its flags are missing.
            val resource = AgoraManager.getResource()
            adVM.moreFreeCharge.k(resource?.featureFlags?.moreFreeCharge ?: false)
            val resource1 = AgoraManager.getResource()
            adVM.moreAttendance.k(resource1?.featureFlags?.moreAttendance ?: false)
            val resource2 = AgoraManager.getResource()
            adVM.moreCoupangAttendance.k(resource2?.featureFlags?.moreCoupangAttendance ?: false)
            val resource3 = AgoraManager.getResource()
            adVM.moreLoopReward.k(resource3?.featureFlags?.moreLoopReward ?: false)
            val resource4 = AgoraManager.getResource()
            adVM.moreInviteFriend.k(resource4?.featureFlags?.moreInviteFriend ?: false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFriendChange(event: EBFriendChange) {
        AppLogger.d("MyProfileActivity onEventFriendChange = ${event.friends}")
        // Only a friend change whose type maps to the user's own entry updates the shown profile.
        // Other changes are only logged.
        if (EnumApp.FriendType.My == EnumApp.FriendType.getType(event.friends.type)) {
            binding.vm?.profile?.k(event.friends.profile)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventPointRefresh(event: EBPointRefresh) {
        AppLogger.d("onEventPointRefresh event = $event")
        // Uses the same cache-first fallback to stored JSON as observeViewModel, so a point
        // refresh shows whatever profile is cached.
        binding.vm?.profile?.let { profileData ->
            val json = PreferenceStore.getString("USER_MEMBER_INFO", "")
            val profile = if (ProfileCache.myProfile == null && !json.isNullOrEmpty()) {
                try {
                    Gson().fromJson(json, Profile::class.java)
                } catch (e: JsonSyntaxException) {
                    null
                }
            } else {
                ProfileCache.myProfile
            }
            profileData.i(profile)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventProfile(event: EBProfile) {
        binding.vm?.profile?.i(event.profile)
    }

    companion object {
        const val leaving = 0
    }
}
