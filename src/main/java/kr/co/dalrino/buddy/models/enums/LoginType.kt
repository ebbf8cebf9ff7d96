/*
 * Account login states with their string forms, where getType parses a string that may be null
 * back into a state.
 */
package kr.co.dalrino.buddy.models.enums

enum class LoginType(val value: String) {

    Activated("activated"),
    Deactivated("deactivated"),
    Blocked("blocked"),
    Expired("expired"),
    ReportDeactivated("report-deactivated");

    companion object {
        fun getType(value: String?): LoginType {
            // Null or unrecognized input yields Deactivated, so getType("active") returns
            // Deactivated.
            return values().find { it.value == value } ?: Deactivated
        }
    }
}
