/*
 * Two location modes, Default and Filter, which carry no string form.
 */
package kr.co.dalrino.buddy.models.enums

enum class LocationType {
    Default,
    Filter,
}
