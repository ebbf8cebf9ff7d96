/*
 * A FrameLayout base that hosts one view ad at a time, loading it through a subclass-built loader
 * or a still-valid preloader and swapping the new ad's view in before the old ad is destroyed.
 * Lifecycle events from the view tree's owner drive pause, resume and destroy, which arm or cancel
 * the refresh timer and a one-second impression check. Shared flags (resumed, destroyed,
 * adUnitInvalid) and the AdViewState flow gate every reload path, so a load in flight, an invalid
 * unit or a destroyed view suppresses further loads. Loader results come back through the listener
 * callbacks, which update state and forward to the host's listener.
 */
package droom.daro.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.Keep
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import droom.daro.DaroCoreSDK
import droom.daro.core.adunit.DaroViewAdUnit
import droom.daro.core.listener.DaroAdListener
import droom.daro.core.listener.DaroAdLoadListener
import droom.daro.core.listener.DaroPaidEventListener
import droom.daro.core.model.DaroAd
import droom.daro.core.model.DaroAdInfo
import droom.daro.core.model.DaroAdLoadError
import droom.daro.core.model.DaroError
import droom.daro.core.model.DaroViewAd
import droom.daro.core.model.NativeAdAssetType
import droom.daro.loader.DaroAdLoader
import droom.daro.loader.resolveDaroLoadError
import droom.daro.mediation.sdk.error.DaroLoadError
import droom.daro.mediation.sdk.logging.DaroLogger2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class DaroAdView<T : DaroViewAdUnit, PreLoadedAd : DaroAd<*>>(
    context: Context,
    private val adUnit: T
) : FrameLayout(context), LifecycleEventObserver, DaroAdLoadListener<DaroViewAd>, DaroAdListener {
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Owner state captured by pause(); resume() uses it to tell a lifecycle pause from a manual or
     * detach pause, then clears it.
     */
    private var lifecycleStateWhenPaused: Lifecycle.State? = null
    private var resumed = false
    private var destroyed = false

    private val key: String = adUnit.key
    /**
     * A configured unit uses its refreshSeconds, or 0 when that is null; an unconfigured unit
     * falls back to 10, so a config with refreshSeconds = null yields 0, not 10.
     */
    var refreshSeconds = DaroCoreSDK.adUnitConfigs.find(adUnit.key)?.let { it.refreshSeconds ?: 0 } ?: 10
    private var currentAd: DaroViewAd? = null
    /**
     * Set only by an invalid-unit load failure; it blocks refresh and impression reloads until the
     * next loadAd() resets it.
     */
    private var adUnitInvalid = false
    /**
     * Cancelled in destroy(), which also stops any coroutine still waiting on a preloader.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private var destroyCount: Long = 0L

    val adLoader: DaroAdLoader<T, DaroViewAd, DaroAdLoadListener<in DaroViewAd>> by lazy {
        buildAdLoader(context, adUnit).apply {
            listener = this@DaroAdView
        }
    }

    private var listener: DaroAdViewListener? = null

    private var paidEventListener: DaroPaidEventListener? = null

    var autoDetectLifecycle = true

    /**
     * The scheduler is given loadAd as its callback, so every refresh goes through the same guards
     * as a manual load.
     */
    private val refreshScheduler = AdRefreshScheduler(scope, key, ::loadAd)

    data class AdViewState(val isAdFilled: Boolean, val isInLoading: Boolean, val isCurrentAdImpressed: Boolean)

    private val state = MutableStateFlow(AdViewState(false, false, false))

    /**
     * Needs both the manual resumed flag and an owner at RESUMED; with no owner attached it is
     * false.
     */
    private val canCheckImpression: Boolean
        get() = resumed && lifecycleOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true

    fun setListener(adListener: DaroAdViewListener) {
        this.listener = adListener
    }

    @Keep
    fun setPaidEventListener(listener: DaroPaidEventListener) {
        this.paidEventListener = listener
    }

    open fun onDestroy() {}

    fun destroy() {
        // Counted before the guard, so repeated calls still increment it while the teardown below
        // runs once.
        destroyCount++
        DaroLogger2.d(TAG, key, "(${javaClass.simpleName}) destroyed")
        if (destroyed) return

        destroyed = true
        resumed = false

        // Cancelled first so no refresh can start a load while the ad and loader are being torn
        // down.
        refreshScheduler.cancel()

        lifecycleOwner?.lifecycle?.removeObserver(this)
        lifecycleOwner = null

        currentAd?.destroy()
        currentAd = null

        adLoader.destroy()

        impressionValidationJob?.cancel()
        impressionValidationJob = null

        scope.cancel()

        onDestroy()
    }

    init {
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                DaroLogger2.d(TAG, key, "(${v.javaClass.simpleName}) onViewAttachedToWindow")
                if (destroyed) return
                // Adding an observer replays events up to the owner's current state, so attaching
                // under a resumed owner delivers ON_RESUME and starts the view.
                ViewTreeLifecycleOwner.get(this@DaroAdView)?.let {
                    lifecycleOwner = it
                    it.lifecycle.addObserver(this@DaroAdView)
                }
            }

            // Detaching pauses and unregisters; reattaching registers again with whichever owner
            // the tree then has.
            override fun onViewDetachedFromWindow(v: View) {
                DaroLogger2.d(TAG, key, "(${v.javaClass.simpleName}) onViewDetachedFromWindow")
                pause()
                lifecycleOwner?.lifecycle?.removeObserver(this@DaroAdView)
                lifecycleOwner = null
            }
        })
    }

    abstract fun buildAdLoader(context: Context, adUnit: T): DaroAdLoader<T, DaroViewAd, DaroAdLoadListener<in DaroViewAd>>

    fun loadAd() {
        DaroLogger2.d(TAG, key, "(${javaClass.simpleName}) loadAd called (isInLoading=${state.value.isInLoading})")
        // A second call while loading is dropped, so refreshes and impression retries never
        // overlap a load.
        if (destroyed || state.value.isInLoading) return

        // 초기화
        adUnitInvalid = false
        refreshScheduler.cancel()

        // 로드 전 검증
        validateBeforeLoad()?.let { error ->
            DaroLogger2.d(TAG, key, "(${javaClass.simpleName}) loadAd validation failed: ${error.message}")
            onAdLoadFail(error)
            return
        }

        // 기존 impression 검증 작업 무효화
        cancelImpressionValidation("LoadRequest")

        state.update { it.copy(isInLoading = true) }
        // Only a preloader valid at this instant is used; otherwise the loader does a normal load.
        getPreloaderIfExist(adUnit)?.takeIf { it.isValid(System.currentTimeMillis()) }?.let { preloader ->
            scope.launch {
                // Suspends until the preloader reaches a terminal status, so a preload still
                // running is awaited rather than duplicated.
                val status = preloader.status
                    .filter { it is DaroViewAdPreLoaderStatus.Success || it is DaroViewAdPreLoaderStatus.Fail }
                    .first()
                val preloadedAd = (status as? DaroViewAdPreLoaderStatus.Success)?.result
                val preloaderAdCreatedTime = (status as? DaroViewAdPreLoaderStatus.Success)?.loadedTimestamp
                val now = System.currentTimeMillis()
                // A failed preload, a missing timestamp or an ad no longer showable now falls back
                // to a fresh network load.
                if (preloaderAdCreatedTime == null || preloadedAd == null || !preloadedAd.isShowable(now)) {
                    DaroLogger2.d(TAG, adUnit.key, "Unable to fallback to loadAd()")
                    adLoader.load()
                } else {
                    adLoader.onAdLoadSuccess(preloadedAd.toDaroViewAd(), preloadedAd.adInfo)
                }
            }
            return
        }

        adLoader.load()
    }

    /**
     * 광고 로드 전 필수 검증을 수행한다.
     * 각 광고 타입별로 오버라이드하여 타입에 맞는 검증을 구현한다.
     *
     * @return 검증 실패 시 에러, 성공 시 null
     */
    open fun validateBeforeLoad(): DaroAdLoadError? = null

    final override fun onAdLoadSuccess(ad: DaroViewAd, adInfo: DaroAdInfo) {
        val activity = getContextActivity()
        // Results that arrive after destroy() or while the hosting activity is finishing are
        // destroyed at once, and the host listener is not called.
        if (destroyed || activity?.isFinishing == true || activity?.isDestroyed == true) {
            ad.destroy()
            return
        }
        val previousAd = currentAd
        currentAd = ad
        ad.setListener(this)
        ad.setPaidEventListener { revenue ->
            paidEventListener?.onPaidEvent(revenue)
        }
        state.update { it.copy(isAdFilled = true, isInLoading = false, isCurrentAdImpressed = false) }
        // The refresh timer starts on a successful load only while resumed and the unit is valid.
        if (resumed && !adUnitInvalid) {
            refreshScheduler.schedule(refreshSeconds)
        }
        try {
            val view = ad.view
            // If the ad's view is already a child, the container is left as it is.
            if (children.withIndex().indexOfFirst { (_, child) -> view == child } < 0) {
                view.layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                ).apply {
                    gravity = Gravity.CENTER
                }

                while (childCount != 0) {
                    if (getChildAt(0) != null)
                        removeView(getChildAt(0))
                    else
                        break
                }
                // A view that still has a parent cannot be added to another ViewGroup, so it is
                // first removed from its old parent.
                if (view.parent == null) {
                    addView(view)
                } else {
                    (view.parent as? ViewGroup)?.let {
                        it.removeView(view)
                    }
                    addView(view)
                }
            }
            if (canCheckImpression) {
                scheduleImpressionValidation()
            }
            // 새 광고가 붙은 뒤 이전 광고를 파괴
            previousAd?.destroy()
        } catch (e: Exception) {
            DaroLogger2.d(TAG, key, "Error while removing all views: ${e.message}")
        } finally {
            // In finally so the host hears of the load even if attaching the view throws.
            listener?.onAdLoadSuccess(ad, adInfo)
        }
    }

    private fun getContextActivity(): Activity? {
        val startContext: Context = context
        // Walks the ContextWrapper chain lazily and stops at the first Activity; a context with no
        // Activity beneath it yields null.
        return sequence {
            var current: Context? = startContext
            while (current != null) {
                yield(current)
                current = (current as? ContextWrapper)?.baseContext
            }
        }.filterIsInstance<Activity>().firstOrNull()
    }

    final override fun onAdLoadFail(err: DaroAdLoadError) {
        // An invalid-unit error stops refresh and impression retries, since reloading the same
        // unit cannot succeed.
        if ((err as? DaroLoadError)?.isInvalidAdUnit == true) {
            adUnitInvalid = true
            refreshScheduler.cancel()
            cancelImpressionValidation("InvalidAdUnit")
        }

        state.update { it.copy(isInLoading = false) }
        listener?.onAdLoadFail(err)
        // The host listener receives the raw error and then the result of resolveDaroLoadError, so
        // it is called twice per failure.
        listener?.onAdLoadFail(resolveDaroLoadError(err))
    }

    final override fun onAdLoadFail(error: DaroError) {}

    open fun onResume() {}

    private var impressionValidationJob: Job? = null
    private val checkIntervalMillis = 1000L

    private fun isCurrentAdImpressed(): Boolean = state.value.isCurrentAdImpressed

    private fun onImpressionFailed() {
        // A missed impression triggers a reload only for a valid unit and when the loader opts in.
        if (!adUnitInvalid && adLoader.shouldRefreshWhenImpressionFailed) {
            loadAd()
        }
    }

    private fun scheduleImpressionValidation() {
        if (adUnitInvalid || state.value.isInLoading) return

        impressionValidationJob?.cancel()
        // Runs in the owner's lifecycleScope, so it ends with that owner; without an owner no
        // check is scheduled and the job becomes null.
        impressionValidationJob = lifecycleOwner?.lifecycleScope?.launch {
            delay(checkIntervalMillis)
            // After 1000 ms, an ad whose impression has not been reported counts as failed.
            if (!isCurrentAdImpressed()) {
                onImpressionFailed()
            }
        }
    }

    open fun onPause() {}

    private fun cancelImpressionValidation(reason: String) {
        // Only an active job is cancelled and logged; the field keeps the finished job.
        if (impressionValidationJob?.isActive == true) {
            DaroLogger2.d(TAG, key, "Impression validation cancelled: $reason")
            impressionValidationJob?.cancel()
        }
    }

    final override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        DaroLogger2.d(TAG, key, "(${javaClass.simpleName}) Lifecycle event received: $event")
        // With autoDetectLifecycle false, events are ignored and the host must call resume(),
        // pause() and destroy() itself.
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                if (autoDetectLifecycle) resume()
            }

            Lifecycle.Event.ON_PAUSE -> {
                if (autoDetectLifecycle) pause()
            }

            Lifecycle.Event.ON_DESTROY -> {
                if (autoDetectLifecycle) destroy()
            }

            else -> {}
        }
    }

    fun pause() {
        // On ON_PAUSE the owner has already moved down to STARTED, which resume() later reads as a
        // lifecycle pause; a manual pause under a RESUMED owner records RESUMED.
        lifecycleStateWhenPaused = lifecycleOwner?.lifecycle?.currentState
        DaroLogger2.d(TAG, key, "(${javaClass.simpleName}) paused (lifecycleState=$lifecycleStateWhenPaused)")

        resumed = false
        refreshScheduler.cancel()
        cancelImpressionValidation("LifecyclePause")

        currentAd?.pause()

        onPause()
    }

    fun resume() {
        if (destroyed) return

        // True only when a recorded state is below RESUMED; no prior pause, or no owner at pause
        // time, leaves it false.
        val wasPausedByLifecycle = lifecycleStateWhenPaused?.isAtLeast(Lifecycle.State.RESUMED) == false
        DaroLogger2.d(TAG, key, "(${javaClass.simpleName}) resumed (lifecycleStateWhenPaused=$lifecycleStateWhenPaused, wasPausedByLifecycle=$wasPausedByLifecycle)")

        lifecycleStateWhenPaused = null
        resumed = true

        // lifecycle pause 에서 복귀하고, 로딩 상태가 아닌 경우 광고 로딩
        if (!adUnitInvalid && !state.value.isInLoading && wasPausedByLifecycle) {
            loadAd()

            currentAd?.resume()
            onResume()
            return
        }

        // 유효 유닛, 로딩 아닌 상태에서, 타이머 복구 필요한 경우
        if (!adUnitInvalid && !state.value.isInLoading && refreshSeconds != 0) {
            refreshScheduler.schedule(refreshSeconds)
        }

        currentAd?.let {
            it.resume()
            // 스케줄 취소된 경우 스케줄 시작 (활성화된 경우 이미 작동중)
            if (impressionValidationJob?.isActive != true) scheduleImpressionValidation()
        }

        onResume()
    }

    /**
     * Subclasses return a preloader for this unit; the default null makes loadAd always use the
     * loader.
     */
    internal open fun getPreloaderIfExist(adUnit: T): DaroViewAdPreLoader<*, PreLoadedAd>? = null
    abstract fun PreLoadedAd.toDaroViewAd(): DaroViewAd

    final override fun onAdImpression(adInfo: DaroAdInfo) {
        // Marks the current ad as seen, so a pending impression check finds it impressed and does
        // not reload.
        state.update { it.copy(isCurrentAdImpressed = true) }
        listener?.onAdImpression(adInfo)
    }

    final override fun onAdClicked(adInfo: DaroAdInfo) {
        listener?.onAdClicked(adInfo)
    }

    final override fun onNativeAdAssetLoaded(assetTypes: Set<NativeAdAssetType>) {
        listener?.onNativeAdAssetLoaded(assetTypes)
    }

    companion object {
        private const val TAG = "AdView"
    }
}
