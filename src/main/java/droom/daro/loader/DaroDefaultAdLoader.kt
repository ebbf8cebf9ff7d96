/*
 * Routes a load of a default ad unit to a mediation adapter and runs it through that adapter's
 * single loader. routeMediation runs when a load starts: it checks the requested format and looks
 * up the route config. prepareAttempt waits on the mute state before running the route coroutine.
 * loadAdOnceInternal builds the single loader from the route request and passes this object as its
 * load listener, so results reach the base success and failure handlers. resetRequest clears this
 * state when load() starts a new cycle, while loadPrepared() keeps it.
 */
package droom.daro.loader

import android.content.Context
import droom.daro.DaroCoreSDK
import droom.daro.core.adunit.DaroAdUnit
import droom.daro.core.adunit.DaroDefaultAdUnit
import droom.daro.core.listener.DaroAdLoadListener
import droom.daro.core.model.DaroAd
import droom.daro.core.model.DaroError
import droom.daro.core.model.DaroErrorCode
import droom.daro.core.model.DaroMediationType
import droom.daro.mediation.sdk.config.AdFormatMatcher
import droom.daro.mediation.sdk.flow.ConfigFlowAdapter
import droom.daro.mediation.sdk.flow.ConfigFlowCollector
import droom.daro.mediation.sdk.loading.LoadRouteCoroutine
import droom.daro.mediation.sdk.model.DaroLoadError
import droom.daro.mediation.sdk.model.MediationRouteConfig
import droom.daro.mediation.sdk.route.MediationRouteRequest
import droom.daro.mediation.sdk.single.SingleAdLoader
import flowops.FlowOperator
import kotlinx.coroutines.flow.StateFlow

abstract class DaroDefaultAdLoader<T : DaroDefaultAdUnit, Ad : DaroAd<*>, LISTENER : DaroAdLoadListener<in Ad>>(
    context: Context,
    adUnit: T,
    sendEventLog: Boolean = true,
) : DaroAdLoader<T, Ad, LISTENER>(
    context = context,
    adUnit = adUnit,
    sendEventLog = sendEventLog,
) {
    /**
     * Makes routeMediation run only once per cycle; only resetRequest clears it.
     */
    private var routeStarted = false
    private var routeFallback = false
    private var routeConfig: MediationRouteConfig? = null
    /**
     * Set when the format check fails; loadAdOnceInternal reports it instead of building a loader.
     */
    private var pendingError: DaroLoadError? = null
    internal var internalSingleAdLoader: SingleAdLoader? = null
    
    /**
     * Volatile, so reads on any thread see the latest write.
     */
    @Volatile
    private var routed: DaroMediationType? = null
    
    @Volatile
    private var routeRequest: MediationRouteRequest? = null
    
    /**
     * The base class keeps its context and adUnit private, so this class holds its own references.
     */
    private val context = context
    private val adUnit2 = adUnit
    /**
     * Starts as the unit's format and is matched against the dispatcher entry's format in
     * routeMediation.
     */
    internal var requestedFormat: DaroAdUnit.Format = adUnit.format

    override val routedMediation: DaroMediationType?
        get() = routed

    /**
     * Returns null when there is no route request or when the adapter throws. The mediation is
     * marked as routed only after a loader is built.
     */
    internal open fun buildInternalSingleLoader(context: Context, adUnit: T): SingleAdLoader? {
        val route = requestRoute() ?: return null
        val singleLoader = try {
            DaroCoreSDK.getAdapter(route.mediation).buildInternalSingleLoader(
                context,
                adUnit,
                route.params,
                route.extras
            )
        } catch (e: Exception) {
            null
        }
        return singleLoader?.also {
            markRouted(route.mediation)
        }
    }

    /**
     * The base failure handler retries only when this is true, so a missing route config or loader
     * ends the load at the first failure.
     */
    override val canLoadAd
        get() = internalSingleAdLoader != null && routeConfig != null

    /**
     * Defers to the routed adapter's setting and is false before any mediation is routed.
     */
    override val shouldRefreshWhenImpressionFailed: Boolean
        get() = routedMediation?.let { DaroCoreSDK.getAdapter(it).shouldRefreshWhenImpressionFailed }
            ?: false

    final override suspend fun loadAdOnceInternal() {
        // A format mismatch is flagged as permanent and reported before any adapter is contacted.
        pendingError?.let { error ->
            error.permanentFailure = true
            onAdLoadFail(error)
            return
        }

        val singleLoader = buildInternalSingleLoader(context, adUnit2)

        if (singleLoader == null) {
            onAdLoadFail(
                DaroLoadError(
                    -1,
                    "Ad loader initialization failed",
                    null,
                    0,
                    DaroError.create(
                        DaroErrorCode.INITIALIZATION_FAILED,
                        "Ad loader initialization failed"
                    )
                )
            )
            return
        }

        // Stored before loadAd, so canLoadAd already holds when a failure callback arrives.
        internalSingleAdLoader = singleLoader
        // adEventListenerForEventLog receives clicks and impressions so the base class can log
        // them.
        singleLoader.loadAd(this, adEventListenerForEventLog)
    }

    internal fun markRouted(mediation: DaroMediationType) {
        routed = mediation
    }

    override suspend fun prepareAttempt() {
        // Skipped when a format error is pending or a route request already exists.
        if (pendingError != null || routeRequest != null) return

        LoadRouteCoroutine(this).let { prepare ->
            val initialMuteState = DaroCoreSDK.appMutedState as StateFlow<Boolean>
            // When the mute state is already true, the route coroutine runs at once instead of
            // collecting the flow.
            if (initialMuteState.value) {
                prepare()
            } else {
                FlowOperator(ConfigFlowAdapter(initialMuteState), 2).collect(ConfigFlowCollector(prepare))
            }
        }
    }

    internal fun requestRoute(): MediationRouteRequest? = routeRequest

    /**
     * Clears all routing state so the next cycle routes from scratch.
     */
    override fun resetRequest() {
        routeStarted = false
        routeFallback = false
        routeConfig = null
        pendingError = null
        routeRequest = null
        routed = null
    }

    override fun routeMediation() {
        if (routeStarted) return
        routeStarted = true

        val holder = DaroCoreSDK.dispatcherHolder
        val currentSnapshot = holder.findEntry(adUnit2.key)

        // On a mismatch the route config is never looked up.
        pendingError = AdFormatMatcher.checkFormat(requestedFormat, currentSnapshot?.format)
        if (pendingError != null) return

        routeConfig = holder.findRouteConfig(adUnit2.key, currentSnapshot)
        // This is true only when no route config was found and the dispatcher reports a fallback
        // route.
        routeFallback = routeConfig == null && holder.hasFallbackRoute(adUnit2.key, currentSnapshot)
    }
}
