/*
 * Reports lifecycle events for one rendered banner bid. The controller is built for a single
 * selected bid and pairs it with a renderer handle and a render-failure tracker. Construction
 * immediately reports load start and load success. After that, callers report render, impression,
 * click and destroy events through the public methods. Render outcomes and destroy also go to the
 * failure tracker, which shares the bid's ad unit, impression and format.
 */
package droom.daro.ad.banner.internal

import android.content.Context
import com.daro.rtbcore.makeDaroBannerAdHandle
import com.daro.rtbcore.view.DaroCreativeLifecycleBinding
import com.daro.rtbcore.view.DaroLifecycleEvent
import droom.daro.internal.bid.render.DaroBannerLoadTask
import droom.daro.ad.banner.DaroBannerType
import droom.daro.ad.core.DaroAdListener
import droom.daro.ad.core.tracking.DaroAdEventContext
import droom.daro.ad.core.tracking.DaroAdEventReporting
import droom.daro.ad.core.tracking.DaroRenderFailureTracker
import droom.daro.ad.core.tracking.DaroServerAdEventReporter
import droom.daro.ad.network.DaroRtbSelectedBid
import droom.daro.ad.repository.DaroRemoteRepository
import java.util.UUID

internal class DaroBannerLifecycleController(
    context: Context,
    repository: DaroRemoteRepository,
    adType: DaroBannerType,
    selectedBid: DaroRtbSelectedBid,
    adListener: DaroAdListener?,
    eventReporter: DaroAdEventReporting = DaroServerAdEventReporter(context, repository),
) {
    /**
     * The failure tracker is keyed by the bid's ad unit ID, impression ID and the banner format
     * name.
     */
    private val failureTracker = DaroRenderFailureTracker(
        eventContext = DaroAdEventContext(
            adUnitId = selectedBid.lifecycleContext.adUnitId,
            impressionId = selectedBid.candidate.impressionId,
            formatName = adType.formatName,
        ),
        eventReporter = eventReporter,
    )
    /**
     * Each controller gets a fresh random render ID. If the handle returned is not a lifecycle
     * binding, the `as?` cast yields null and every dispatch below does nothing, while the failure
     * tracker still records.
     */
    private val lifecycleBinding: DaroCreativeLifecycleBinding? =
        makeDaroBannerAdHandle(
            context = selectedBid.lifecycleContext,
            renderId = UUID.randomUUID().toString(),
            renderer = DaroBannerLoadTask(
                context = context.applicationContext,
                repository = repository,
                adType = adType,
                selectedBid = selectedBid,
                adListener = adListener,
            ),
            nowEpochMs = { System.currentTimeMillis() },
        ) as? DaroCreativeLifecycleBinding

    /**
     * The view builds this controller only after a successful load, so both load events are sent
     * at once, in this order.
     */
    init {
        dispatchEvent(DaroLifecycleEvent.LOAD_STARTED)
        dispatchEvent(DaroLifecycleEvent.LOAD_SUCCESS)
    }

    fun recordRenderStarted() {
        dispatchEvent(DaroLifecycleEvent.RENDER_STARTED)
    }

    fun recordImpression() {
        dispatchEvent(DaroLifecycleEvent.IMPRESSION)
    }

    fun recordClick() {
        dispatchEvent(DaroLifecycleEvent.CLICK)
    }

    fun recordRenderFailed() {
        dispatchEvent(DaroLifecycleEvent.RENDER_FAILED)
        failureTracker.recordFailure()
    }

    fun recordRenderSucceeded() {
        dispatchEvent(DaroLifecycleEvent.RENDER_SUCCESS)
        failureTracker.recordSuccess()
    }

    /**
     * The tracker is destroyed before the DESTROY event is dispatched.
     */
    fun destroy() {
        failureTracker.destroy()
        dispatchEvent(DaroLifecycleEvent.DESTROY)
    }

    /**
     * The timestamp is taken at dispatch time, not when the event happened.
     */
    private fun dispatchEvent(event: DaroLifecycleEvent) {
        lifecycleBinding?.dispatch(
            event = event,
            nowEpochMs = System.currentTimeMillis(),
        )
    }
}
