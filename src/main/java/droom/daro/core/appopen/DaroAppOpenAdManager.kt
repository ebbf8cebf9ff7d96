/*
 * Keeps at most one cached app-open ad for a single ad unit and manages its loading, showing and
 * teardown. Building the manager registers a process lifecycle observer and starts a preload
 * coroutine in its own scope. loadAd and preload launch coroutines that are handed this manager,
 * and cacheLoadedAd stores each loaded ad while destroying the one it replaces. showIfAvailable
 * checks the showing flag and expiry before attaching a ShowListener and showing the ad. destroy
 * undoes the registration, cancels the launched coroutines and releases the cached ad.
 */
package droom.daro.core.appopen

import android.app.Activity
import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import bm.f
import droom.daro.core.adunit.DaroAppOpenAdUnit
import droom.daro.core.listener.DaroAppOpenAdListener
import droom.daro.core.listener.DaroAppOpenAdLoaderListener
import droom.daro.core.listener.DaroPaidEventListener
import droom.daro.core.model.DaroAdDisplayFailError
import droom.daro.core.model.DaroAdInfo
import droom.daro.core.model.DaroAppOpenAd
import droom.daro.mediation.sdk.appopen.AutoPreloadCoroutine
import droom.daro.mediation.sdk.appopen.CachedAd
import droom.daro.mediation.sdk.appopen.LoadAdCoroutine
import droom.daro.mediation.sdk.appopen.LoadFailureCallback
import droom.daro.mediation.sdk.appopen.LoadSuccessCallback
import droom.daro.mediation.sdk.appopen.PreloadCoroutine
import droom.daro.mediation.sdk.appopen.ShowCallbackFactory
import droom.daro.mediation.sdk.appopen.ShowListener
import droom.daro.mediation.sdk.lifecycle.AdLifecycleObserver
import droom.daro.mediation.sdk.logging.Logger
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import lm.d0_2
import lm.h1
import qm.m_2
import vm.d_2

/**
 * The constructor is private, so instances come only from Builder.build.
 */
class DaroAppOpenAdManager private constructor(
    private val application: Application,
    private val adUnit: DaroAppOpenAdUnit
) {
    companion object {
        const val TAG = "AppOpenAdManager"
        const val DEFAULT_EXPIRATION_HOURS = 4L
    }

    /**
     * Volatile, so a replacement written on another thread is seen by readers; callers read it
     * once into a local before checking and using it.
     */
    @Volatile
    private var cachedAd: CachedAd? = null
    private var preloadJob: h1? = null
    private val scope = d0_2.b(b.a_2.p(d0_2.e() , m_2.a))
    private val job = d_2.a()
    private val autoPreload: Boolean = true

    private var loading: Boolean = false

    /**
     * Set just before show and cleared if show throws or on destroy; while true, a further
     * showIfAvailable call is rejected.
     */
    private var showing: Boolean = false

    private val lifecycleObserver = AdLifecycleObserver()

    private var loaderListener: DaroAppOpenAdLoaderListener? = null
    private var listener: DaroAppOpenAdListener? = null

    /**
     * Kept so that cacheLoadedAd can attach it to every ad cached later, not just the current one.
     */
    @Volatile
    private var paidEventListener: DaroPaidEventListener? = null

    /**
     * Construction itself starts work: the observer is registered and PreloadCoroutine is launched
     * before any Builder listeners are applied.
     */
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)

        scope.launch {
            PreloadCoroutine(this@DaroAppOpenAdManager)
        }
    }

    val isShowingAd: Boolean
        get() = showing

    /**
     * False when nothing is cached or when CachedAd.isExpired reports the cached entry as expired.
     */
    val isAdAvailable: Boolean
        get() {
            val cached = cachedAd ?: return false
            return !CachedAd.isExpired(cached)
        }

    fun setAppOpenAdLoaderListener(listener: DaroAppOpenAdLoaderListener) {
        loaderListener = listener
    }

    fun setAppOpenAdListener(listener: DaroAppOpenAdListener) {
        this.listener = listener
    }

    /**
     * Applied to the current ad now and to later ads in cacheLoadedAd, so it works whether it is
     * set before or after a load.
     */
    fun setPaidEventListener(listener: DaroPaidEventListener) {
        this.paidEventListener = listener
        cachedAd?.ad?.setPaidEventListener(listener)
    }

    val cachedAdInfo: DaroAdInfo?
        get() = cachedAd?.ad?.adInfo

    /**
     * Returns at once; three callbacks bound to this manager are built and handed to
     * LoadAdCoroutine, which reports the outcome through them.
     */
    fun loadAd() {
        loading = true
        val success = LoadSuccessCallback(this@DaroAppOpenAdManager)
        val show = ShowCallbackFactory(this@DaroAppOpenAdManager)
        val fail = LoadFailureCallback(this@DaroAppOpenAdManager)

        scope.launch {
            LoadAdCoroutine(this@DaroAppOpenAdManager, show, fail, success)
        }
    }

    /**
     * Same launch as loadAd, except the caller supplies the callbacks and loading is left
     * unchanged.
     */
    internal fun loadAdInternal(success: f, show: Function1<*, *>, fail: Function1<*, *>) {
        scope.launch {
            LoadAdCoroutine(this@DaroAppOpenAdManager, show, fail, success)
        }
    }

    internal fun preload() {
        Logger.log(TAG, "Auto preloading next ad...")
        scope.launch {
            AutoPreloadCoroutine(this@DaroAppOpenAdManager)
        }
    }

    /**
     * Returns true only once show has been started; every rejection reports onFailedToShow, using
     * DaroAdInfo.EMPTY when there is no ad info, and returns false instead of throwing.
     */
    fun showIfAvailable(activity: Activity): Boolean {
        if (showing) {
            listener?.onFailedToShow(
                cachedAd?.ad?.adInfo ?: DaroAdInfo.EMPTY,
                DaroAdDisplayFailError("Ad is already showing")
            )
            return false
        }

        // Copying the field to a local ensures the checked object and the shown object are the
        // same, even if cacheLoadedAd swaps the field meanwhile.
        val cached = cachedAd
        if (cached == null || CachedAd.isExpired(cached)) {
            listener?.onFailedToShow(
                cached?.ad?.adInfo ?: DaroAdInfo.EMPTY,
                DaroAdDisplayFailError("No ad available")
            )
            return false
        }

        // Set before show, so a re-entrant call made during show is rejected by the check above.
        showing = true
        try {
            cached.ad.apply {
                setListener(ShowListener(this@DaroAppOpenAdManager, this))
                show(activity)
            }
            return true
        } catch (e: RuntimeException) {
            // Without this reset, a failed show would block every later show; the exception still
            // propagates to the caller.
            showing = false
            throw e
        }
    }

    internal fun cacheLoadedAd(ad: DaroAppOpenAd) {
        // The previous ad is destroyed before being overwritten, so each ad that is replaced is
        // released.
        cachedAd?.ad?.destroy()
        // The load time is recorded in milliseconds next to the ad.
        cachedAd = CachedAd(
            ad = ad,
            loadTime = System.currentTimeMillis()
        )
        paidEventListener?.let { ad.setPaidEventListener(it) }
    }

    fun destroy() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
        preloadJob?.b(null)
        preloadJob = null
        // Cancels the coroutines launched so far but leaves the scope active, so a later loadAd
        // could still launch.
        scope.coroutineContext.cancelChildren()
        cachedAd?.ad?.destroy()
        cachedAd = null
        showing = false
    }

    class Builder(private val application: Application) {
        private var adUnit: DaroAppOpenAdUnit? = null
        private var loaderListener: DaroAppOpenAdLoaderListener? = null
        private var listener: DaroAppOpenAdListener? = null
        private var paidEventListener: DaroPaidEventListener? = null

        fun setAdUnit(adUnit: DaroAppOpenAdUnit) = apply {
            this.adUnit = adUnit
        }

        fun setAppOpenAdLoaderListener(listener: DaroAppOpenAdLoaderListener) = apply {
            this.loaderListener = listener
        }

        fun setAppOpenAdListener(listener: DaroAppOpenAdListener) = apply {
            this.listener = listener
        }

        fun setPaidEventListener(listener: DaroPaidEventListener) = apply {
            this.paidEventListener = listener
        }

        /**
         * Throws IllegalArgumentException when no ad unit was set; each listener is applied only
         * if it was provided.
         */
        fun build(): DaroAppOpenAdManager {
            val unit = adUnit ?: throw IllegalArgumentException("AdUnit is required")
            return DaroAppOpenAdManager(application, unit).apply {
                loaderListener?.let { setAppOpenAdLoaderListener(it) }
                listener?.let { setAppOpenAdListener(it) }
                paidEventListener?.let { setPaidEventListener(it) }
            }
        }
    }
}
