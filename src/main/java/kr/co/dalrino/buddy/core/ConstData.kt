package kr.co.dalrino.buddy.core

object ConstData {
    // Shows the "track event key" toasts; off in release.
    @get:JvmName("trackToast") val isTrackToast = false
    fun isTrackToast() = isTrackToast
}
