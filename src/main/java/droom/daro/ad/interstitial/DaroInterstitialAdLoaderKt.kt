/*
 * Derives the fullscreen skip delay: a null or negative configured value becomes 5 seconds, and
 * the result is capped at a known non-negative video duration read from VAST markup. For example,
 * a configured 8 with a 6-second video yields 6.
 */
@file:JvmName("DaroInterstitialAdLoaderKt")

package droom.daro.ad.interstitial

internal fun Int?.toFullscreenSkipTimeSeconds(): Int = toFullscreenSkipTimeSeconds(null)

internal fun Int?.toFullscreenSkipTimeSeconds(videoDurationSeconds: Int?): Int {
    val baseSkipSeconds = this?.takeIf { it >= 0 } ?: 5
    val duration = videoDurationSeconds?.takeIf { it >= 0 }
    return if (duration != null && baseSkipSeconds >= duration) duration else baseSkipSeconds
}

internal fun DaroFullscreenRenderPlan.videoDurationSeconds(): Int? =
    when (this) {
        is DaroFullscreenRenderPlan.Vast -> DaroFullscreenRenderPlanner.videoDurationSeconds(vastXml)
        is DaroFullscreenRenderPlan.Html -> null
    }
