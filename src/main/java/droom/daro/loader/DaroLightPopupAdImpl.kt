/*
 * Wraps a loaded view ad as a light popup ad. Construction shares the view ad's ilrd, tags it with
 * the ad unit, and installs a listener on the view ad that forwards clicks and impressions first
 * to the event-log listener and then to the app's listener. Both show and destroy run on the main
 * thread. Destroy sets the destroyed flag, so events that arrive later are dropped.
 */
package droom.daro.loader

import android.app.Activity
import android.os.Handler
import android.os.Looper
import droom.daro.core.adunit.DaroLightPopupAdUnit
import droom.daro.core.listener.DaroAdListener
import droom.daro.core.listener.DaroLightPopupAdListener
import droom.daro.core.model.DaroAdInfo
import droom.daro.core.model.DaroLightPopupAd
import droom.daro.core.model.DaroViewAd
import droom.daro.mediation.sdk.popup.MediationBinding
import droom.daro.mediation.sdk.style.PopupStyle
import droom.daro.mediation.sdk.timing.ShowTiming

/**
 * The actual implementation of [DaroLightPopupAd].
 * 
 * All user interactions are delegated to [mediationBinding].
 * If already destroyed, no interaction occurs.
 */
data class DaroLightPopupAdImpl(
    val viewAd: DaroViewAd,
    val adUnit: DaroLightPopupAdUnit,
    val adInfo: DaroAdInfo,
    val adListenerForEventLog: DaroAdListener,
) : DaroLightPopupAd() {
    
    private var currentViewAd = viewAd
    private var currentAdInfo = adInfo
    private var currentAdEventListener = adListenerForEventLog

    /**
     * The handler is created on first use, so an ad whose calls all arrive on the main thread
     * never allocates one.
     */
    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }
    
    /**
     * This block runs after the properties declared above it are initialized, so bindEvents sees
     * the constructor values. The properties declared below it, such as listener, are only read
     * later inside the callbacks.
     */
    init {
        bindEvents()
    }

    private fun bindEvents() {
        // The view ad is captured here so each callback can check by identity (===) that the ad is
        // still bound to the same view ad, even if currentViewAd is reassigned.
        val boundViewAd = currentViewAd
        val delegatedAdEventListener = currentAdEventListener
        // Share the view ad's ilrd and attach this ad unit to it.
        ilrd = boundViewAd.ilrd
        ilrd?.adUnit = adUnit
        
        // Events are forwarded only while this ad is alive and still bound to the same view ad.
        currentViewAd.setListener(
            object : DaroAdListener {
                override fun onAdClicked(adInfo: DaroAdInfo) {
                    if (destroyed) return
                    if (currentViewAd === boundViewAd && mediationBinding != null) {
                        delegatedAdEventListener.onAdClicked(adInfo)
                        listener?.onAdClicked(adInfo)
                    }
                }

                override fun onAdImpression(adInfo: DaroAdInfo) {
                    if (destroyed) return
                    if (currentViewAd === boundViewAd && mediationBinding != null) {
                        delegatedAdEventListener.onAdImpression(adInfo)
                        listener?.onAdImpression(adInfo)
                    }
                }
            },
        )
    }
    
    internal fun runOnMainThread(action: () -> Unit) {
        // When the caller is already on the main looper, the action runs at once. Otherwise it is
        // queued on the main handler and runs later, after this call returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            handler.post { action() }
        }
    }
    
    private var listener: DaroLightPopupAdListener? = null
    
    internal var uiOptionOverride: PopupStyle? = null
    internal var timingOverride: ShowTiming?
        get() = null
        set(value) {}
    
    override fun show(activity: Activity) {
        runOnMainThread {
            mediationBinding?.showAd(activity = activity, uiOptionOverride = uiOptionOverride)
        }
    }
    
    private var mediationBinding: MediationBinding? = null
    
    private var destroyed: Boolean = false
    
    override fun destroy() {
        // The destroyed flag is set before the binding is torn down, so any callback that arrives
        // afterwards returns at its first check.
        runOnMainThread {
            listener = null
            destroyed = true
            mediationBinding?.destroy()
            mediationBinding = null
        }
    }

    /**
     * This replaces any earlier listener. A listener set after destroy is still stored, but the
     * callbacks drop every event once destroyed is true.
     */
    override fun setListener(listener: DaroLightPopupAdListener) {
        this.listener = listener
    }
}
