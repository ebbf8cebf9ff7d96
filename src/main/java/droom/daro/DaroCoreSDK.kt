/*
 * Keeps one mediation adapter per DaroMediationType and drives its startup, consent, user-id and
 * debugger calls. initAdapterOnMain closes a one-shot gate and posts to the main looper.
 * initWhenForeground then either launches initAdapterAsync on IO right away or hands the work to
 * an AdapterInitObserver until the process reaches STARTED. initAdapterAsync registers the
 * adapter, builds the Retrofit service and awaits each adapter's initialization in comparator
 * order. The initAllowed gate and appMutedState together decide whether a later init call is
 * accepted, and the shared adapters map is what the consent, user-id and debugger methods fan out
 * over.
 */
package droom.daro

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import calladapter.CoroutineCallAdapterFactory
import droom.daro.core.consent.CcpaStatus
import droom.daro.core.consent.GdprStatus
import droom.daro.core.data.network.DaroService
import droom.daro.core.model.DaroMediationType
import droom.daro.core.routing.RoutingPolicySource
import droom.daro.core.routing.RoutingPolicyStore
import droom.daro.mediation.sdk.adapter.MediationAdapter
import droom.daro.mediation.sdk.api.DaroHttpClientFactory
import droom.daro.mediation.sdk.api.DaroServiceHolder
import droom.daro.mediation.sdk.config.AppKeyReader
import droom.daro.mediation.sdk.config.DaroJson
import droom.daro.mediation.sdk.dispatch.DispatcherDefaults
import droom.daro.mediation.sdk.dispatch.DispatcherHolder
import droom.daro.mediation.sdk.logging.DaroLogger
import droom.daro.mediation.sdk.networks.AdapterListUtil
import droom.daro.mediation.sdk.reporting.ErrorReporter
import droom.daro.mediation.sdk.startup.AdapterInitObserver
import droom.daro.mediation.sdk.startup.AdapterOrderComparator
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import scopes.ScopeHolder

internal object DaroCoreSDK {

    /**
     * Declares the public operations; each defaulted sdkConfig is built fresh from an empty
     * SDKConfig.Builder on every call that omits it.
     */
    interface Bridge {
        fun init(
            application: Application,
            sdkConfig: SDKConfig = SDKConfig.Builder().build(),
        )

        suspend fun initAsync(
            application: Application,
            sdkConfig: SDKConfig = SDKConfig.Builder().build(),
        ): Boolean

        fun grantCOPPA(context: Context)

        fun rejectCOPPA(context: Context)

        fun grantCCPA(context: Context, consentString: String)

        fun rejectCCPA(context: Context, consentString: String)

        fun setUserId(context: Context, userId: String)

        fun setAppMuted(isMute: Boolean)

        fun grantGdpr(context: Context, consentString: String)

        fun rejectGdpr(context: Context, consentString: String)

        fun openDebugger(context: Context)
    }

    /**
     * One-shot init gate. It is cleared before any work is posted, so a second call made before
     * that work runs is rejected. Only initAdapterAsync reopens it, when the app is not in the
     * foreground and no attempt has yet finished.
     */
    @Volatile
    private var initAllowed: Boolean = true

    /**
     * Written by initAdapterAsync once an attempt passes the foreground check; empty until then.
     */
    private var sdkVersion: String = ""

    /**
     * App-level override for which mediation [openDebugger] should open. When null, [DaroCoreSDK]
     * falls back to the registered adapter with the highest weight in the current routing policy,
     * and finally to the registered adapter with the lowest [DaroMediationType] ordinal.
     */
    @Volatile
    var preferredMediation: DaroMediationType? = null

    /** Becomes true once an init attempt has finished. */
    private val appMutedState = MutableStateFlow(false)

    /**
     * Concurrent because initialization writes from coroutine threads while consent, user-id and
     * debugger calls read from the caller's thread. Registering the same mediation type again
     * replaces the earlier adapter.
     */
    private val adapters = ConcurrentHashMap<DaroMediationType, MediationAdapter>()

    /**
     * Throws IllegalStateException for a type that no init attempt has registered yet.
     */
    fun getAdapter(mediation: DaroMediationType): MediationAdapter = adapters[mediation]
        ?: error("adapter for $mediation is not registered")

    @Volatile
    private var dispatcherHolder: DispatcherHolder = DispatcherDefaults.holder

    /**
     * [RoutingPolicySource] consulted while choosing which adapter [openDebugger] should
     * launch. The default source provides no policy.
     */
    @Volatile
    var routingPolicySource: RoutingPolicySource = RoutingPolicySource { null }

    internal val routingState = RoutingPolicyStore()

    /**
     * Rejects repeated calls through initAllowed, then defers to the main looper, because reading
     * and observing ProcessLifecycleOwner's lifecycle must happen on the main thread.
     */
    internal fun initAdapterOnMain(
        daroAdapter: MediationAdapter,
        application: Application,
        sdkVersion: String,
        sdkConfig: SDKConfig,
    ) {
        if (!initAllowed) {
            DaroLogger.log("DARO SDK", "Init is already called")
            return
        }
        initAllowed = false

        Handler(Looper.getMainLooper()).post {
            initWhenForeground(daroAdapter, application, sdkVersion, sdkConfig)
        }
    }

    // Starts init right away when the app is in the foreground, otherwise waits for it to get there.
    internal fun initWhenForeground(
        daroAdapter: MediationAdapter,
        application: Application,
        sdkVersion: String,
        sdkConfig: SDKConfig,
    ) {
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        // STARTED or RESUMED counts as foreground; CREATED (app in background) falls through to
        // the observer.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            CoroutineScope(Dispatchers.IO).launch {
                initAdapterAsync(daroAdapter, application, sdkVersion, sdkConfig)
            }
            return
        }
        lifecycle.addObserver(AdapterInitObserver(daroAdapter, application, sdkVersion, sdkConfig))
    }

    internal suspend fun initAdapterAsync(
        daroAdapter: MediationAdapter,
        application: Application,
        sdkVersion: String,
        sdkConfig: SDKConfig,
    ): Boolean {
        // Checked again because the process state can change between the post or observer callback
        // and this coroutine running.
        if (!ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            DaroLogger.log("DARO SDK", "App is not in foreground, try after app resumes")
            // The gate is reopened only if no attempt has finished, so a background rejection
            // before any real attempt still lets a later init call through.
            if (!appMutedState.value) {
                initAllowed = true
            }
            return false
        }
        sdkVersion.let {
            this@DaroCoreSDK.sdkVersion = it
        }
        // Registered before initialization starts, so consent and user-id calls made during
        // startup already reach this adapter.
        adapters[daroAdapter.getMediationType()] = daroAdapter
        // Closes the gate again, since the background branch of an earlier call may have reopened
        // it.
        initAllowed = false

        DaroLogger.setDebugMode(sdkConfig.isDebugMode)
        DaroLogger.debug("sdkVersion: $sdkVersion, appKey: ${AppKeyReader.read(application)}")

        var success = false
        try {
            // Runs before any adapter starts, so a failure here, for example a package lookup
            // error, skips adapter initialization and ends in the catch block.
            application.createDaroService(sdkVersion)
            withContext(Dispatchers.IO) {
                awaitAdaptersInitialized(listOf(daroAdapter), application, sdkConfig)
                success = true
            }
        } catch (e: Exception) {
            DaroLogger.log("DARO SDK", "Initialization failed: ${e.javaClass.simpleName}(${e.message})")
            success = false
            ErrorReporter.report("${e.javaClass.simpleName}(${e.message})")
        } finally {
            // Set on success and on failure alike, so after any finished attempt the background
            // branch no longer reopens the gate.
            appMutedState.value = true
        }
        return success
    }

    internal suspend fun awaitAdaptersInitialized(
        adapters: Collection<MediationAdapter>,
        application: Application,
        sdkConfig: SDKConfig,
    ) {
        // Adapters run strictly one after another; an exception from any of them stops the rest
        // and propagates to the caller.
        for (adapter in adapters.sortedWith(AdapterOrderComparator())) {
            // Each adapter is started on the main thread and awaited before the next one starts.
            withContext(Dispatchers.Main) {
                adapter.initialize(application, sdkConfig)
            }
            adapter.awaitInitialized()
            DaroLogger.log("DARO SDK", "[Daro-init] ${adapter.getMediationType().name} init complete")
        }
    }

    /**
     * Reaches only the adapters registered at call time, converted to their network SDKs; this
     * method does not replay the status to adapters registered later.
     */
    fun updateCcpa(context: Context, status: CcpaStatus, consentString: String) {
        AdapterListUtil.toNetworkSdks(adapters.values).forEach {
            it.setCcpaStatus(context, status, consentString)
        }
    }

    fun updateGdpr(context: Context, status: GdprStatus, consentString: String) {
        AdapterListUtil.toNetworkSdks(adapters.values).forEach {
            it.setGdprStatus(context, status, consentString)
        }
    }

    /**
     * Unlike the consent methods, the user id goes to each adapter directly rather than to its
     * network SDKs.
     */
    fun setUserId(context: Context, userId: String) {
        for (adapter in adapters.values) {
            adapter.setUserId(context, userId)
        }
    }

    /**
     * Example: with no preferred mediation and weights {A: 0.7, B: 0.3} where only B is
     * registered, B is chosen. With no policy or no registered weighted key, the registered type
     * with the lowest ordinal wins. A preferred mediation is used even if it is unregistered, and
     * openDebuggerFor then logs and returns.
     */
    fun openDebugger(context: Context) {
        val target = preferredMediation
            ?: (routingPolicySource.currentPolicy()?.weights ?: emptyMap())
                .filterKeys { adapters.containsKey(it) }
                .maxByOrNull { it.value }?.key
            ?: adapters.keys.minByOrNull { it.ordinal }
            ?: run {
                DaroLogger.log("DARO SDK", "openDebugger ignored - no adapter registered")
                return
            }
        openDebuggerFor(context, target)
    }

    internal fun openDebuggerFor(context: Context, mediation: DaroMediationType) {
        val adapter = adapters[mediation]
        if (adapter == null) {
            DaroLogger.log("DARO SDK", "openDebugger ignored - $mediation is not registered")
            return
        }

        val safeContext = context
        // Posted to the context's main looper so the adapter's debugger UI opens on the main
        // thread whatever thread called in.
        Handler(safeContext.mainLooper).post {
            openAdapterDebugger(adapter, safeContext)
        }
    }

    private fun openAdapterDebugger(adapter: MediationAdapter, context: Context) {
        adapter.openDebugger(context)
    }

    // Builds the API client with the app key from the manifest meta-data.
    fun Application.createDaroService(sdkVersion: String) {
        // metaData is null when the manifest declares none; a missing DARO_APP_KEY becomes an
        // empty app key passed to the HTTP client factory.
        val metaData = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData
        val appKey = metaData?.getString("DARO_APP_KEY") ?: ""
        val httpClientFactory = DaroHttpClientFactory(this, appKey, sdkVersion)
        // Calls go through the coroutine call adapter bound to ScopeHolder.scope and are parsed
        // with the shared DaroJson settings.
        val retrofit = Retrofit.Builder()
            .baseUrl("https://api.mediation.example/")
            .client(httpClientFactory.createClient())
            .addCallAdapterFactory(CoroutineCallAdapterFactory(ScopeHolder.scope))
            .addConverterFactory(DaroJson.json.asConverterFactory("application/json".toMediaType()))
            .build()
        // Stored globally; each successful build replaces the previously stored service.
        DaroServiceHolder.service = retrofit.create(DaroService::class.java)
    }
}
