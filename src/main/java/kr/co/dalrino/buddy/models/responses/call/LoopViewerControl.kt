/*
 * Derives rights from role and mic state: publishing needs host or speaker with mic known unmuted,
 * and a null mute state blocks it.
 */
package kr.co.dalrino.buddy.models.responses.call

import java.io.Serializable

data class LoopViewerControl(
    val role: String?,
    val micMuted: Boolean?,
) : Serializable {
    internal val canSpeak get() = role == "host" || role == "speaker"
    internal val canPublish get() = canSpeak && micMuted == false
    internal val confirmsSafeControl get() = role == "listener" || (canSpeak && micMuted != null)
}
