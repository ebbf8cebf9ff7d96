/*
 * A state machine shared by fullscreen MAX adapters. Loaders pass Daro SDK events to it, and it
 * decides which ones reach the sink, so each ad reports at most one load result, one display, one
 * reward and one hide. Once the lifecycle is terminal or destroyed, every event is dropped, and
 * isReady controls showing, clicks and reward qualification.
 */
package droom.daro.ad.max

import com.applovin.mediation.MaxReward
import com.applovin.mediation.adapter.MaxAdapterError
import droom.daro.ad.core.model.DaroAdError

internal class DaroMaxFullscreenLifecycle(
    private val rewarded: Boolean,
    private val rewardProvider: () -> MaxReward,
    private val alwaysRewardProvider: () -> Boolean = { false },
    private val sink: DaroMaxFullscreenSink,
) {
    private var terminal = false
    private var destroyed = false
    private var loaded = false
    private var hidden = false
    private var displayed = false
    private var rewardQualified = false
    private var rewardReported = false

    // True only between a successful fetch and the first terminal event or destroy.
    val isReady: Boolean get() = loaded && !terminal && !destroyed

    fun destroy() { destroyed = true; terminal = true }

    fun onLoadRejected(error: MaxAdapterError) { if (destroyed || terminal) return; terminal = true; sink.onLoadFailed(error) }
    fun onFetchSucceeded() { if (destroyed || terminal || loaded) return; loaded = true; sink.onLoaded() }
    // A failure after a successful load means the ad could not be shown, so it is reported as a
    // display failure rather than a load failure.
    fun onFetchFailed(error: DaroAdError) { if (destroyed || terminal) return; terminal = true; if (loaded) sink.onDisplayFailed(error.toMaxDisplayError()) else sink.onLoadFailed(error.toMaxLoadError()) }
    // Opened and impression events both arrive here; the displayed flag turns the second one into
    // a no-op.
    fun onOpenedOrImpression() { if (!isReady || displayed) return; displayed = true; sink.onDisplayed() }
    fun onShowWithoutLoadedAd() { if (destroyed || terminal) return; terminal = true; sink.onDisplayFailed(MaxAdapterError.AD_NOT_READY) }
    fun onClicked() { if (isReady) sink.onClicked() }
    fun onRewardQualified() { if (rewarded && isReady) rewardQualified = true }
    fun onClosed() {
        if (destroyed || terminal || !loaded || hidden) return
        hidden = true
        terminal = true
        // The reward is reported before onHidden, and only on rewarded instances that qualified or
        // whose alwaysRewardProvider returns true. For example, a rewarded ad closed without
        // qualifying, with alwaysRewardProvider returning false, produces only onHidden.
        if (rewarded && (rewardQualified || alwaysRewardProvider()) && !rewardReported) {
            rewardReported = true
            sink.onRewarded(rewardProvider())
        }
        sink.onHidden()
    }
}
