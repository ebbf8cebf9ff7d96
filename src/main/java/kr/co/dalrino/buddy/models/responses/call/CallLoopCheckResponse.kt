/*
 * Holds one changed flag, which is false when the constructor call omits it.
 */
package kr.co.dalrino.buddy.models.responses.call

data class CallLoopCheckResponse(
    val changed: Boolean = false
)
