/*
 * Value holder for the ad unit, impression and format sent with ad events.
 */
package droom.daro.ad.core.tracking

internal data class DaroAdEventContext(
    val adUnitId: String,
    val impId: String,
    val adFormat: String,
)
