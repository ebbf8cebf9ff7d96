package droom.daro.sdk

import android.app.Application
import android.content.Context
import droom.daro.DaroCoreSDK
import droom.daro.SDKConfig
import droom.daro.m.DaroCoreBridge
import droom.daro.core.consent.CcpaStatus
import droom.daro.core.consent.CoppaStatus
import droom.daro.core.consent.GdprStatus
import droom.daro.core.model.DaroMediationType
import droom.daro.a.DaroDefaultBridge
import droom.daro.mediation.sdk.consent.CoppaConsentStore
import droom.daro.mediation.sdk.network.AdapterListUtil
import ll.c_2

/**
 * The entry point of DARO SDK.
 */
object Daro: DaroCoreSDK.Bridge {
    const val SUPPORTS_NATIVE_AD_CHOICES_PLACEMENT = true
    const val SDK_VERSION = "2.0.2"

    /**
     * `also` returns its receiver, so every call that goes through delegate reaches
     * DaroCoreBridge.
     */
    private val delegate = DaroCoreBridge.also {
        listOf<DaroCoreSDK.Bridge>(
            DaroDefaultBridge,
            it
        )
    }

    /**
     * Initialize the DARO SDK.
     *
     * @param application Android Application
     * @param sdkConfig SDK configuration
     */
    override fun init(application: Application, sdkConfig: SDKConfig) {
        // Startup is handed to the delegate. initAsync below is the suspending form and reports
        // the result as a Boolean.
        delegate.init(application, sdkConfig)
    }

    override suspend fun initAsync(
        application: Application,
        sdkConfig: SDKConfig
    ): Boolean = delegate.initAsync(application, sdkConfig)

    /**
     * Open DARO SDK debugger.
     *
     * @param context Android Context
     */
    override fun openDebugger(context: Context) {
        // With no mediation type this uses the general debugger. The overload below opens the one
        // for a given mediation.
        DaroCoreSDK.launchDebugger(context)
    }

    /**
     * Sets the GDPR consent status.
     *
     * @param context Android Context
     */
    @JvmOverloads
    fun setGdpr(context: Context, status: GdprStatus, consentString: String = "") {
        // An empty consentString is the default. @JvmOverloads gives Java callers a form without
        // that argument.
        DaroCoreSDK.notifyGdprStatus(context, status, consentString)
    }

    @JvmOverloads
    fun setCcpa(context: Context, status: CcpaStatus, consentString: String = "") {
        DaroCoreSDK.notifyCcpaStatus(context, status, consentString)
    }

    @c_2
    override fun grantGdpr(
        context: Context,
        consentString: String
    ) {
        // This is setGdpr with the status fixed to OPT_IN; rejectGdpr below does the same with
        // OPT_OUT.
        setGdpr(context, GdprStatus.OPT_IN, consentString)
    }

    /**
     * Disable SDK and adapter add-in for GDPR Opt out.
     *
     * @param context Android Context
     */
    @c_2
    override fun rejectGdpr(
        context: Context,
        consentString: String
    ) {
        setGdpr(context, GdprStatus.OPT_OUT, consentString)
    }

    fun setCoppa(context: Context, status: CoppaStatus) {
        // The status is written to CoppaConsentStore first and then pushed to each adapter found
        // in DaroCoreSDK.adapters.
        CoppaConsentStore.coppaStatus = status
        AdapterListUtil.toArrayList(DaroCoreSDK.adapters.values)
            .forEach {
                it.setCoppa(context, status)
            }
    }

    @c_2
    override fun grantCCPA(context: Context, consentString: String) {
        setCcpa(context, CcpaStatus.OPT_IN, consentString)
    }

    @c_2
    override fun rejectCCPA(
        context: Context,
        consentString: String
    ) {
        setCcpa(context, CcpaStatus.OPT_OUT, consentString)
    }

    /**
     * Enable the third-party SDKs for COPPA conditions.
     *
     * @param context Android Context
     */
    @c_2
    override fun grantCOPPA(context: Context) {
        // Granting COPPA marks the user CHILD; rejectCOPPA marks them NOT_CHILD.
        setCoppa(context, CoppaStatus.CHILD)
    }

    /**
     * Disable the third-party SDKs for COPPA conditions.
     *
     * @param context Android Context
     */
    @c_2
    override fun rejectCOPPA(context: Context) {
        setCoppa(context, CoppaStatus.NOT_CHILD)
    }

    /**
     * sets a global mute state for the apps ads.
     *
     * @param isMute - the mute state desired
     *
     */
    override fun setAppMuted(isMute: Boolean) {
        // The mute state is not stored here, so only adapters present at call time receive it.
        DaroCoreSDK.adapters.values.forEach { it.setAppMuted(isMute) }
    }

    /**
     * Method to set the user id for SDK.
     *
     * @param context
     * @param userId - user id
     */
    override fun setUserId(context: Context, userId: String) {
        DaroCoreSDK.propagateUserId(context, userId)
    }

    /**
     * Open DARO SDK debugger of specific type.
     *
     * @param context      activity context
     * @param mediation the type of mediation to initiate the debugger
     */
    fun openDebugger(context: Context, mediation: DaroMediationType) {
        DaroCoreSDK.openDebuggerFor(context, mediation)
    }
}
