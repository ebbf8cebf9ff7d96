/*
 * Debug override points for HTTP logging, fixture responses, fullscreen markup and fixture
 * tracking. Callers that check for a non-null fixture or a true skip flag always fall through to
 * their normal path.
 */
package droom.daro.ad.debug

import droom.daro.ad.network.model.DaroAdResponse

/**
 * No-op runtime hooks: fixture responses are null, and messages and markup pass through unchanged.
 */
internal object DaroRuntimeDebugHooks {
    fun httpDebug(message: String) = Unit

    fun httpError(message: String) = Unit

    fun redactHttpMessage(message: String): String = message

    fun bannerFixtureResponse(width: Int, height: Int): DaroAdResponse? = null

    fun fullscreenFixtureResponse(
        adUnitId: String,
        rewarded: Boolean,
        width: Int,
        height: Int,
    ): DaroAdResponse? = null

    fun nativeFixtureResponse(videoRequested: Boolean): DaroAdResponse? = null

    /**
     * The markup is returned as-is, so DaroFullscreenAdMarkupResolver goes on to resolve macros on
     * the real markup.
     */
    fun resolveFullscreenMarkup(adMarkup: String): String = adMarkup

    fun shouldSkipFixtureTracking(impId: String): Boolean = false
}
