/*
 * Lists the viewers in a two-column grid and puts unlocking a viewer item behind a rewarded ad.
 * observeViewModel resets the view model's paging, starts loading viewers, preloads an ad when the
 * adDaro feature flag is on, and binds every view-model stream to a numbered observer.
 * showRewardedAd shows a held ad at once. Otherwise it records the item in pendingItem, sets
 * waitingForAd, starts a load and posts a 15-second timeout. waitingForAd, pendingItem,
 * rewardedAd, rewardedAdLoader and timeoutRunnable are shared state. loadRewardedAd, onPause and
 * onDestroy reset this state, and onDestroy also undoes the EventBus registration made in
 * observeViewModel.
 */
package kr.co.dalrino.buddy.ui.etc

import adlisteners.LoaderCleanupListener
import adlisteners.LoaderResetListener
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import callbacks.RewardedLoadListener
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import databinding.ActivityMeViewersBinding
import decoration.ItemSpacingDecoration
import droom.daro.core.adunit.DaroRewardedAdUnit
import droom.daro.core.model.DaroRewardedAd
import droom.daro.loader.DaroRewardedAdLoader
import etc.AdCleanupListener
import etc.MeViewersAdapter
import etc.MeViewersInitializer
import etc.MeViewersItemObserver
import etc.MeViewersObserver
import etc.MeViewersViewModel
import etc.RewardedAdShowListener
import etc.TimeoutRunnable
import etc.ViewerItem
import java.lang.ref.WeakReference
import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.extensions.dp
import kr.co.dalrino.buddy.models.Resource
import kr.co.dalrino.buddy.models.eventbus.EBProfile
import kr.co.dalrino.buddy.models.eventbus.EBProfileChange
import kr.co.dalrino.buddy.ui.base.BaseAppActivity
import logging.AppLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import refresh.RefreshListener
import support.ViewModelInitializer
import util.Globals
import util.PreferenceStore
import util.ResumeTracker

class MeViewersActivity : BaseAppActivity<ActivityMeViewersBinding, MeViewersViewModel>(R.layout.activity_me_viewers) {

    /**
     * Created on first access under a lock by ViewModelInitializer. getViewModel casts the result,
     * so the initializer must produce a MeViewersViewModel or the cast throws.
     */
    val viewModelLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ViewModelInitializer(this, 6))
    /**
     * Started in onResume and stopped in onPause, so it runs only while the screen is in the
     * foreground.
     */
    val adLifecycleHelper = ResumeTracker(MeViewersInitializer(this, 0))
    val handler = Handler(Looper.getMainLooper())

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onPrepareData() {
        toolbarView = binding.toolbar
    }

    override fun getViewModel(): MeViewersViewModel = viewModelLazy as MeViewersViewModel

    // ===================================================================
    // Daro Rewarded AD
    // ===================================================================

    var waitingForAd = false
    /**
     * Item the user tried to unlock while no ad was held. The not-initialized branch of
     * loadRewardedAd cancels its unlock in the view model, and so does onPause while still
     * waiting. Both of those and onDestroy clear it.
     */
    var pendingItem: ViewerItem? = null
    var rewardedAd: DaroRewardedAd? = null
    var rewardedAdLoader: DaroRewardedAdLoader? = null
    /**
     * Posted 15 seconds after a show request that found no ad. It is kept so cancelTimeout can
     * take it off the handler.
     */
    var timeoutRunnable: TimeoutRunnable? = null
    val rewardedAdUnit by lazy(MeViewersInitializer(this, 1))

    /**
     * Removes the pending timeout from the main-thread handler and forgets it. With nothing
     * pending it does nothing, so every exit path can call it.
     */
    fun cancelTimeout() {
        timeoutRunnable?.let { handler.removeCallbacks(it) }
        timeoutRunnable = null
    }

    fun loadRewardedAd() {
        // Without an initialized ad SDK, or when the application is not a BuddyApp, nothing can
        // load. Any waiting unlock is cancelled and the waiting state is reset.
        if ((application as? BuddyApp)?.isAdInitialized() != true) {
            rewardedAd = null
            pendingItem?.let { getViewModel().cancelUnlock(it) }
            waitingForAd = false
            pendingItem = null
            return
        }
        // The old loader gets a different listener before it is destroyed, so its
        // RewardedLoadListener is no longer attached when a new loader replaces it.
        rewardedAdLoader?.setListener(LoaderResetListener(3))
        rewardedAdLoader?.destroy()
        // Each call builds a fresh loader for the lazily created ad unit and starts loading at
        // once.
        rewardedAdLoader = DaroRewardedAdLoader(this, rewardedAdUnit as DaroRewardedAdUnit).also { loader ->
            loader.setListener(RewardedLoadListener(11, this, loader))
            loader.load()
        }
    }

    fun showRewardedAd(item: ViewerItem) {
        // Items the view model will not unlock are ignored, so no ad is shown or loaded for them.
        if (!getViewModel().canUnlock(item)) return
        val ad = rewardedAd
        if (ad != null) {
            // A held ad is shown right away, with a show listener bound to this item and this ad.
            ad.setListener(RewardedAdShowListener(this, item, ad))
            ad.show(currentActivity())
        } else {
            // Example: with ads initialized, waitingForAd stays true through loadRewardedAd, so a
            // 15000 ms timeout is posted and the loading toast is shown. With ads not initialized,
            // loadRewardedAd resets waitingForAd to false, and both steps are skipped.
            waitingForAd = true
            pendingItem = item
            if (rewardedAd == null) {
                loadRewardedAd()
            }
            if (waitingForAd) {
                // Any earlier timeout is removed first, so at most one is posted and it tracks the
                // latest item.
                cancelTimeout()
                timeoutRunnable = TimeoutRunnable(0, this, item).also {
                    handler.postDelayed(it, 15000L)
                }
                showToast(getString(R.string.ad_loding_message))
            }
        }
    }

    // ===================================================================
    // BaseActivity Implements (필수)
    // ===================================================================

    override fun finishScreen() {
        // The back press also routes here, so the view model is released before the activity
        // finishes.
        getViewModel().release()
        finish()
    }

    override fun onBackPressed() {
        finishScreen()
    }

    override fun onDestroy() {
        getViewModel().release()
        cancelTimeout()
        // Ad cleanup runs inside try, so a failure while destroying the loader or the ad is logged
        // and does not stop super.onDestroy and the EventBus unregister below.
        try {
            waitingForAd = false
            pendingItem = null

            val loaderCleanupListener = LoaderCleanupListener(3)
            // As in loadRewardedAd, the listeners are swapped for cleanup ones before destroy, and
            // the references are then nulled.
            rewardedAdLoader?.setListener(loaderCleanupListener)
            rewardedAdLoader?.destroy()
            rewardedAdLoader = null
            rewardedAd?.setListener(AdCleanupListener())
            rewardedAd?.destroy()
            rewardedAd = null
        } catch (e: Exception) {
            AppLogger.error("Ad cleanup error = $e")
        }

        super.onDestroy()

        // Pairs with the register call in observeViewModel.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventProfile(event: EBProfile) {
        // Delivered on the main thread. It sets the profile only when the binding has a view
        // model.
        binding.viewModel?.myProfile?.value = event.profile
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventProfileChange(event: EBProfileChange) {
        AppLogger.debug("onEventProfileChange")
    }

    // ===================================================================
    // Activity LifeCycle
    // ===================================================================

    override fun onPause() {
        super.onPause()
        cancelTimeout()
        // An unlock still waiting for an ad is cancelled when the screen leaves the foreground,
        // and the waiting state is dropped along with the timeout.
        if (waitingForAd) {
            pendingItem?.let { getViewModel().cancelUnlock(it) }
        }
        waitingForAd = false
        pendingItem = null
        adLifecycleHelper.stop()
    }

    override fun onResume() {
        super.onResume()
        adLifecycleHelper.start(this)
    }

    // ===================================================================
    // Class Methods
    // ===================================================================

    override fun observeViewModel() {
        super.observeViewModel()

        EventBus.getDefault().register(this)

        // bind view
        val viewModel = getViewModel().apply {
            // Paging state is reset before loadViewers below, so each open starts on the first
            // page with no page key.
            openCount++
            isFirstPage = true
            pageKey = null
            // A weak reference lets other code reach this view model without keeping it from being
            // garbage collected.
            MeViewersViewModel.instance = WeakReference(this)
        }
        this.binding.apply {
            swipeRefresh.apply {
                setColorSchemeColors(getColor(R.color.red_orange))
            }
            rvViewers.apply {
                // The spacing decoration is given the same span count of 2 and an 8 dp gap.
                layoutManager = GridLayoutManager(context, 2)
                itemAnimator = DefaultItemAnimator().apply {
                    // Turning off change animations stops grid cells from cross-fading when an
                    // item updates in place.
                    supportsChangeAnimations = false
                }
                addItemDecoration(
                    ItemSpacingDecoration(
                        2,
                        8.dp,
                        false
                    )
                )
                adapter = MeViewersAdapter(binding.viewModel)
            }
            swipeRefresh.setOnRefreshListener(RefreshListener(this@MeViewersActivity, 25))
        }

        viewModel.loadViewers()

        // Feature flags come from the cached Globals.etcResource. If that is unset, they come from
        // the JSON saved under ETC_RESOURCE, which is parsed and cached. An empty string or
        // malformed JSON gives null.
        val etcJson = Globals.etcResource ?: run {
            val etcJson = PreferenceStore.getString("ETC_RESOURCE", "")
            try {
                if (!etcJson.isNullOrEmpty()) {
                    Gson().fromJson(etcJson, Resource::class.java).also {
                        if (it != null) {
                            Globals.etcResource = it
                        }
                    }
                } else null
            } catch (e: JsonSyntaxException) {
                null
            }
        }

        // A missing resource, flag set or flag counts as false, so the ad is preloaded only when
        // adDaro is true.
        val isLoadAdDaro = etcJson?.featureFlags?.adDaro ?: false
        if (isLoadAdDaro) {
            loadRewardedAd()
        }

        // subscriber
        viewModel.apply {
            // Each stream is bound to this activity's lifecycle owner, with an observer selected
            // by its number.
            Globals.observe(toastMessage, observerOwner(), MeViewersObserver(this@MeViewersActivity, 4))
            Globals.observe(loading, observerOwner(), MeViewersObserver(this@MeViewersActivity, 6))
            Globals.observe(viewers, observerOwner(), MeViewersItemObserver(this@MeViewersActivity, this))
            Globals.observe(emptyViewers, observerOwner(), MeViewersObserver(this@MeViewersActivity, 7))
            Globals.observe(unlockItem, observerOwner(), MeViewersItemObserver(this, this@MeViewersActivity, 1))
            Globals.observe(openProfile, observerOwner(), MeViewersItemObserver(this, this@MeViewersActivity, 2))
            Globals.observe(finishEvent, observerOwner(), MeViewersObserver(this@MeViewersActivity, 0))
            Globals.observe(moveToStore, observerOwner(), MeViewersObserver(this@MeViewersActivity, 1))
            Globals.observe(moveToChat, observerOwner(), MeViewersObserver(this@MeViewersActivity, 2))
            Globals.observe(showDialog, observerOwner(), MeViewersObserver(this@MeViewersActivity, 3))
            Globals.observe(refreshDone, observerOwner(), MeViewersObserver(this@MeViewersActivity, 5))
        }
    }
}
