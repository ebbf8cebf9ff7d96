/*
 * Event kinds, each paired with a lowercase string form that names it.
 */
package kr.co.dalrino.buddy.models.enums

enum class EventType(val value: String) {
    Advertisement("advertisement"),
    Surprise("surprise"),
    Attendance("attendance")
}
