/*
 * Event participation result where only currentPoint is non-nullable; other fields carry defaults.
 */
package kr.co.dalrino.buddy.models.responses.lobby

data class EventResponse(
    val count: Int? = null,
    val date: Long? = null,
    val point: Int? = null,
    val participatedToday: Boolean = false,
    val continuous: Boolean = false,
    val currentPoint: Int
)
