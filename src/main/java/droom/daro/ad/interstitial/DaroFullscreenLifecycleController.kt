/*
 * Drives one selected fullscreen bid from load through show, render, impression, click, reward and
 * close. Construction builds an interstitial or rewarded handle and dispatches LOAD_STARTED, then
 * LOAD_SUCCESS. Flags silence most calls after a render failure or close and limit video and
 * reward callbacks to one each. Click, impression and reward reach listeners only when the handle
 * accepts the transition. VAST progress events go to the repository once per progress type.
 */
package droom.daro.ad.interstitial

import android.content.Context

import com.daro.rtbcore.makeDaroInterstitialAdHandle
import com.daro.rtbcore.makeDaroRewardedAdHandle
import com.daro.rtbcore.request.DaroAdFormat
import com.daro.rtbcore.view.DaroAdHandle
import com.daro.rtbcore.view.DaroCreativeLifecycleBinding
import com.daro.rtbcore.view.DaroInterstitialAdHandle
import com.daro.rtbcore.view.DaroLifecycleEvent
import com.daro.rtbcore.view.DaroLifecycleTransition
import com.daro.rtbcore.view.DaroRewardedAdHandle

import droom.daro.ad.core.DaroAdListener
import droom.daro.ad.core.tracking.DaroAdEventContext
import droom.daro.ad.core.tracking.DaroAdEventReporting
import droom.daro.ad.core.tracking.DaroRenderFailureTracker
import droom.daro.ad.core.tracking.DaroServerAdEventReporter
import droom.daro.ad.network.DaroRtbSelectedBid
import droom.daro.ad.network.DaroVideoProgressEventContract
import droom.daro.ad.repository.DaroRemoteRepository
import droom.daro.ad.rewarded.DaroRewardItem
import droom.daro.ad.rewarded.DaroRewardedAdListener
import droom.daro.sdk.bid.interstitial.FullscreenCreativeSession

import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.prebid.mobile.daro.DaroPrebidTrackingEvent

/**
 * rewardedAdListener defaults to adListener when that listener also implements
 * DaroRewardedAdListener. Video and reward callbacks are enabled by default only when rewarded is
 * true.
 */
internal class DaroFullscreenLifecycleController(
    private val context: Context,
    private val repository: DaroRemoteRepository,
    private val selectedBid: DaroRtbSelectedBid,
    private val rewarded: Boolean,
    private val adListener: DaroAdListener?,
    private val rewardedAdListener: DaroRewardedAdListener? = adListener as? DaroRewardedAdListener,
    private val rewardCallbacksEnabled: Boolean = rewarded,
    eventReporter: DaroAdEventReporting = DaroServerAdEventReporter(context, repository),
) {
    /**
     * This one time source feeds both handle builders and stamps every dispatched lifecycle event.
     */
    private val clockMillis: () -> Long = { currentTimeMillis() }

    /**
     * A rewarded handle is built if the bid format is REWARDED or rewarded is true. For example,
     * format INTERSTITIAL with rewarded=false gives an interstitial handle, while format REWARDED
     * with rewarded=false still gives a rewarded one.
     */
    private val adHandle: DaroAdHandle? =
        if (selectedBid.lifecycleContext.format != DaroAdFormat.REWARDED && !rewarded) {
            makeDaroInterstitialAdHandle(
                selectedBid.lifecycleContext,
                UUID.randomUUID().toString(),
                FullscreenCreativeSession(context.applicationContext, repository, selectedBid, false),
                clockMillis,
            )
        } else {
            makeDaroRewardedAdHandle(
                selectedBid.lifecycleContext,
                UUID.randomUUID().toString(),
                FullscreenCreativeSession(context.applicationContext, repository, selectedBid, true),
                clockMillis,
            )
        }

    /**
     * This is null when the handle lacks lifecycle binding. Dispatch then returns null, which is
     * never Accepted, so click, impression and reward listeners stay silent.
     */
    private val lifecycleBinding = adHandle as? DaroCreativeLifecycleBinding

    /**
     * Holds progress types already sent; add returns false for a repeat, which stops a second
     * report.
     */
    private val progressEventsSent = linkedSetOf<String>()

    /**
     * The reported format follows the rewarded flag, not the bid format, so it can differ from the
     * handle type chosen above.
     */
    private val renderFailureTracker = DaroRenderFailureTracker(
        context = DaroAdEventContext(
            adUnitId = selectedBid.lifecycleContext.adUnitId,
            impId = selectedBid.candidate.impressionId,
            adFormat = if (rewarded) REWARDED_AD_FORMAT else INTERSTITIAL_AD_FORMAT,
        ),
        reporter = eventReporter,
    )

    /**
     * Once set, none of these flags is ever cleared.
     */
    private var renderSucceeded: Boolean = false

    private var videoStarted: Boolean = false

    private var videoCompleted: Boolean = false

    private var rewardEarned: Boolean = false

    private var closed: Boolean = false

    private var renderFailed: Boolean = false

    /**
     * This block runs after the properties above, which it needs because dispatch uses
     * lifecycleBinding and clockMillis.
     */
    init {
        dispatchLifecycleEvent(DaroLifecycleEvent.LOAD_STARTED)
        dispatchLifecycleEvent(DaroLifecycleEvent.LOAD_SUCCESS)
    }

    /**
     * After the tracker is destroyed, a later render failure is no longer reported to the server.
     */
    fun destroy() {
        renderFailureTracker.destroy()
        adHandle?.destroy()
    }

    /**
     * CLICK is dispatched only when the ad has neither failed nor closed. Repeated clicks are not
     * deduplicated here; the handle's Accepted result decides each one.
     */
    fun recordClick() {
        if (renderFailed || closed ||
            dispatchLifecycleEvent(DaroLifecycleEvent.CLICK) !is DaroLifecycleTransition.Accepted
        ) return
        adListener?.onAdClick()
    }

    /**
     * Closing without a prior failure marks the tracker as succeeded, which blocks any later
     * failure report.
     */
    fun recordClosed() {
        if (closed) return
        closed = true
        if (!renderFailed) {
            renderFailureTracker.recordSuccess()
        }
    }

    /**
     * An impression implies the video started and rendering succeeded, so each is recorded once
     * before IMPRESSION is dispatched.
     */
    fun recordImpression() {
        if (renderFailed || closed) return
        recordVideoStarted()
        recordRenderSucceeded()
        if (dispatchLifecycleEvent(DaroLifecycleEvent.IMPRESSION) !is DaroLifecycleTransition.Accepted) return
        adListener?.onAdImpression()
    }

    /**
     * RENDER_FAILED goes to the handle only if RENDER_SUCCESS was never dispatched. The tracker is
     * told either way but reports only while it is still ACTIVE.
     */
    fun recordRenderFailed() {
        if (renderFailed || closed) return
        renderFailed = true
        if (!renderSucceeded) {
            dispatchLifecycleEvent(DaroLifecycleEvent.RENDER_FAILED)
        }
        renderFailureTracker.recordFailure()
    }

    /**
     * This method is not guarded by renderFailed or closed. Callers rely on it to dispatch
     * RENDER_SUCCESS exactly once.
     */
    fun recordRenderSucceeded() {
        if (renderSucceeded) return
        renderSucceeded = true
        dispatchLifecycleEvent(DaroLifecycleEvent.RENDER_SUCCESS)
    }

    /**
     * rewardEarned is set only after REWARD is accepted, so a rejected transition leaves the
     * reward available to a later call.
     */
    fun recordRewardEarned(reward: DaroRewardItem = DaroRewardItem()) {
        if (!rewardCallbacksEnabled || renderFailed || closed || rewardEarned) return
        if (dispatchLifecycleEvent(DaroLifecycleEvent.REWARD) !is DaroLifecycleTransition.Accepted) return
        rewardEarned = true
        rewardedAdListener?.onUserEarnedReward(reward)
    }

    /**
     * A null handle, or one of another type, is ignored.
     */
    fun recordShowRequested() {
        when (val handle = adHandle) {
            is DaroInterstitialAdHandle -> handle.show()
            is DaroRewardedAdHandle -> handle.show()
            else -> Unit
        }
    }

    /**
     * Every event is logged before filtering. Only vastVideo events with a recognised progress
     * status are reported, and each status only once.
     */
    fun recordTrackingEvent(
        event: DaroPrebidTrackingEvent,
    ) {
        DaroFullscreenVastTrackingLog.log(if (rewarded) "rewarded" else "interstitial", event)
        if (renderFailed || closed || event.source != VAST_VIDEO_TRACKING_SOURCE) return
        val progressEventType = DaroVideoProgressEventContract.progressStatus(event.name)
            ?: return
        if (!progressEventsSent.add(progressEventType)) return

        // The timestamp is taken before the launch, and each event gets its own Main-dispatcher
        // scope.
        val clientEventTimestamp = DaroVideoProgressEventContract.clientEventTimestamp()
        CoroutineScope(Dispatchers.Main).launch {
            repository.reportVideoProgressEvent(context, selectedBid, progressEventType, clientEventTimestamp)
        }
    }

    /**
     * Start and render success are recorded first, so onAdVideoStarted comes before
     * onAdVideoCompleted.
     */
    fun recordVideoCompleted() {
        if (!rewardCallbacksEnabled || renderFailed || closed || videoCompleted) return
        recordVideoStarted()
        recordRenderSucceeded()
        videoCompleted = true
        rewardedAdListener?.onAdVideoCompleted()
    }

    fun recordVideoStarted() {
        if (!rewardCallbacksEnabled || renderFailed || closed || videoStarted) return
        videoStarted = true
        rewardedAdListener?.onAdVideoStarted()
    }

    private companion object {
        const val INTERSTITIAL_AD_FORMAT = "interstitial"
        const val REWARDED_AD_FORMAT = "rewarded"
        const val VAST_VIDEO_TRACKING_SOURCE = "vastVideo"

        fun currentTimeMillis(): Long = System.currentTimeMillis()
    }

    /**
     * This returns null when there is no lifecycle binding, and callers treat null like a rejected
     * transition.
     */
    private fun dispatchLifecycleEvent(event: DaroLifecycleEvent): DaroLifecycleTransition? =
        lifecycleBinding?.dispatch(
            event,
            clockMillis(),
        )
}
