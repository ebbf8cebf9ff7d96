/*
 * Six Boolean flags holding push, preview, badge and marketing notification settings together.
 */
package kr.co.dalrino.buddy.models

data class Notification(
    val isReceivedPush: Boolean,
    val previewPush: Boolean,
    val isShowingBadge: Boolean,
    val eventPush: Boolean,
    val marketingPush: Boolean,
    val appInfoPush: Boolean
)
